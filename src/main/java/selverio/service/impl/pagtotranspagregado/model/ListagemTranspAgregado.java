/*
 * Holds one listed payment as filled by the report generator: the payment, its plate text, the
 * items chosen for display and its net value. The five item lists are created empty when the
 * object is built and have no setters, so their getters never return null. Callers fill them by
 * adding to the returned lists. placas and valorLiquido stay null until their setters run.
 */
package selverio.service.impl.pagtotranspagregado.model;

import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.ItemConsumoPagtoTranspAgregado;
import com.touchcomp.basementor.model.vo.ItemEventoPagtoTranspAgregado;
import com.touchcomp.basementor.model.vo.PagtoTranspAgregado;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.List;

/**
 * One payment to an aggregated carrier as listed: the plates of its vehicle set, the items shown
 * and the net value of all its items.
 */
public class ListagemTranspAgregado {

    private PagtoTranspAgregado pagtoTranspAgregado;
    private String placas;
    /**
     * Each list is created with the object and never replaced; the generator adds to it through
     * the getter.
     */
    private List<Cte> ctes = new ArrayList<>();
    private List<Rps> preRps = new ArrayList<>();
    private List<ItemConsumoPagtoTranspAgregado> consumos = new ArrayList<>();
    private List<Titulo> adiantamentos = new ArrayList<>();
    private List<ItemEventoPagtoTranspAgregado> outrosEventos = new ArrayList<>();
    /**
     * Stays null until setValorLiquido runs. gerarXmlCteValorLiquido unboxes it, so it must be set
     * before that call.
     */
    private Double valorLiquido;

    public PagtoTranspAgregado getPagtoTranspAgregado() {
        return pagtoTranspAgregado;
    }

    public void setPagtoTranspAgregado(PagtoTranspAgregado pagtoTranspAgregado) {
        this.pagtoTranspAgregado = pagtoTranspAgregado;
    }

    public String getPlacas() {
        return placas;
    }

    public void setPlacas(String placas) {
        this.placas = placas;
    }

    /**
     * The held list itself is returned, not a copy, so adding to the result changes this listing.
     */
    public List<Cte> getCtes() {
        return ctes;
    }

    public List<Rps> getPreRps() {
        return preRps;
    }

    public List<ItemConsumoPagtoTranspAgregado> getConsumos() {
        return consumos;
    }

    public List<Titulo> getAdiantamentos() {
        return adiantamentos;
    }

    public List<ItemEventoPagtoTranspAgregado> getOutrosEventos() {
        return outrosEventos;
    }

    public Double getValorLiquido() {
        return valorLiquido;
    }

    public void setValorLiquido(Double valorLiquido) {
        this.valorLiquido = valorLiquido;
    }
}
