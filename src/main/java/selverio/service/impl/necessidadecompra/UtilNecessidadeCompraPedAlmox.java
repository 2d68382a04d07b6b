/*
 * Turns warehouse-request attendance items in a date range into purchase needs.
 * generateNecessidadeRessuprimento fetches the attendance items from the DAO. calcularHash then
 * groups them into maps with the keys "gradeCor", "lista" and "OBSERVACAO", merging items of the
 * same grade/color only when the separation flag is 0. buildNecessidadesCompra creates one
 * NecessidadeCompra per group: it sums the quantities to quote, picks the earliest need date and a
 * cost center, and links every item to the need through an AtendPedAlmoxItemGradeNecComp. These
 * are instance methods and share no state between calls.
 */
package selverio.service.impl.necessidadecompra;

import com.touchcomp.basementor.model.vo.AtendPedAlmoxItemGradeNecComp;
import com.touchcomp.basementor.model.vo.AtendPedidoAlmoxItemGrade;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.NecessidadeCompra;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

class UtilNecessidadeCompraPedAlmox {

    /**
     * gerarNecCompraSepPedAlmox is compared with equals, so it must not be null. A value of 0
     * merges items by grade/color, and any other value yields one need per attendance item.
     */
    public List<NecessidadeCompra> generateNecessidadeRessuprimento(Date dataInicial, Date dataFinal, Usuario usuarioSolicitante, CentroCusto centroCustoCompra, Empresa empresa, Short gerarNecCompraSepPedAlmox) throws ExceptionService {
        List produtosNecessidades = CoreDAOFactory.getInstance().getDAOPedidoAlmoxarifado().findAtendimentosCompra(dataInicial, dataFinal, empresa);
        List hashGradesProdutos = calcularHash(produtosNecessidades, gerarNecCompraSepPedAlmox);
        return buildNecessidadesCompra(hashGradesProdutos, usuarioSolicitante, centroCustoCompra, empresa);
    }

    private Double findSaldoCompraAbertoGradeCor(GradeCor gc) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("gradeCor", gc);
        return (Double) CoreServiceFactory.getServiceNecessidadeCompra().execute(request, "findSaldoCompraAbertoGradeCor");
    }

    /**
     * Unlike the stock-based builders, there is no positivity filter here: every group becomes a
     * need, even when its total is zero.
     */
    private List<NecessidadeCompra> buildNecessidadesCompra(List produtosNecessidades, Usuario usuarioSolicitante, CentroCusto centroCustoCompra, Empresa emp) throws ExceptionService {
        List<NecessidadeCompra> necessidades = new ArrayList<>();
        for (Object ob : produtosNecessidades) {
            HashMap h = (HashMap) ob;
            GradeCor gc = (GradeCor) h.get("gradeCor");
            String observacao = (String) h.get("OBSERVACAO");
            List<AtendPedidoAlmoxItemGrade> grades = (List<AtendPedidoAlmoxItemGrade>) h.get("lista");

            // The total is the sum of getQuantidadeCotar over the group's items, for example 3 +
            // 2.5 = 5.5.
            Double qtdTotal = 0.0;

            NecessidadeCompra necessidadeCompra = new NecessidadeCompra();
            List gr = new ArrayList();

            Date dataMin = null;
            CentroCusto centroCusto = centroCustoCompra;

            for (AtendPedidoAlmoxItemGrade g : grades) {
                qtdTotal = qtdTotal + g.getQuantidadeCotar();
                // Each link points back to the need that is still being filled. The collected
                // links are attached to it below, so saving the need carries its origin items.
                AtendPedAlmoxItemGradeNecComp aux = new AtendPedAlmoxItemGradeNecComp();
                aux.setNecessidadeCompra(necessidadeCompra);
                aux.setAtendPedidoAlmoxItemGrade(g);
                gr.add(aux);

                // The result is the earliest non-null need date. A null from an earlier item is
                // replaced by the next item's date, and null items never replace a date. For
                // example, dates [null, 10th, 5th] give 5th, [10th, null] give 10th, and the
                // result is null only when all items have no date.
                if (dataMin == null || (g.getDataNecessidade() != null && dataMin != null && dataMin.after(g.getDataNecessidade()))) {
                    dataMin = g.getDataNecessidade();
                }
                // The last item with a cost center wins. If no item has one, the centroCustoCompra
                // argument is kept.
                if (g.getCentroCusto() != null) {
                    centroCusto = g.getCentroCusto();
                }

            }

            necessidadeCompra.setCentroCusto(centroCusto);
            necessidadeCompra.setDataCadastro(new Date());
            necessidadeCompra.setEmpresa(emp);
            necessidadeCompra.setGradeCor(gc);
            necessidadeCompra.setDataNecessidade(dataMin);
            necessidadeCompra.setQuantidadeNecessidadeGerada(qtdTotal);
            necessidadeCompra.setQuantidadeNecessidade(qtdTotal);
            necessidadeCompra.setObservacao(observacao);
            necessidadeCompra.setTipoGeracao((short) 1);
            necessidadeCompra.setTipoNecessidade((short) 0);
            necessidadeCompra.setUsuarioSolicitante(usuarioSolicitante);
            necessidadeCompra.setAtendPedAlmoxNecCompra(gr);

            necessidades.add(necessidadeCompra);
        }
        return necessidades;
    }

    /**
     * Grouping uses a linear scan of the groups already built for each item, matching on
     * GradeCor.equals. The groups come out in order of first appearance.
     */
    private List calcularHash(List produtosNecessidades, Short gerarNecCompraSepPedAlmox) {
        List<HashMap> hash = new ArrayList<>();

        for (Object o : produtosNecessidades) {
            AtendPedidoAlmoxItemGrade a = (AtendPedidoAlmoxItemGrade) o;

            HashMap h = null;

            if (gerarNecCompraSepPedAlmox.equals((short) 0)) {
                for (HashMap m : hash) {
                    GradeCor gr = (GradeCor) m.get("gradeCor");
                    if (gr.equals(a.getGradeItemPedAlmox().getGradeCor())) {
                        String anterior = (String) m.get("OBSERVACAO");
                        String nova = a.getGradeItemPedAlmox().getItemPedidoAlmoxarifado().getObservacao();
                        // Observations are joined with " - ", skipping null sides: "A" and "B"
                        // give "A - B", and null and "B" give "B". Trimming happens only on a
                        // merge; a new group stores its first observation untrimmed.
                        String observacao = anterior == null ? nova : (nova == null ? anterior : anterior + " - " + nova);
                        m.put("OBSERVACAO", observacao == null ? null : observacao.trim());
                        h = m;
                        break;
                    }
                }
            }

            // A new group is created when separation is on or no existing group has this
            // grade/color.
            if (h == null) {
                h = new HashMap<>();
                List aux = new ArrayList<>();
                h.put("gradeCor", a.getGradeItemPedAlmox().getGradeCor());
                h.put("lista", aux);
                h.put("OBSERVACAO", a.getGradeItemPedAlmox().getItemPedidoAlmoxarifado().getObservacao());
                hash.add(h);
            }

            // The item is appended both to a newly created group and to a matched one, so every
            // fetched item ends up in exactly one group.
            List aux = (List) h.get("lista");
            aux.add(a);
        }
        return hash;
    }

}
