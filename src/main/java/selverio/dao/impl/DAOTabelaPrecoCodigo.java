package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Moeda;
import com.touchcomp.basementor.model.vo.TabelaPrecoCodigo;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Date;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;

import org.hibernate.Query;

/**
 * DAO for TabelaPrecoCodigo, prices of a base price table keyed by a product auxiliary code, for
 * every state or for one state.
 */
public class DAOTabelaPrecoCodigo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecoCodigo.class;
    }

    /**
     * Prices of the code in a base table valid on dataEmissao in the currency (any currency when
     * null), from an active line; tables for internal use are skipped. A line for the given state
     * wins over one for every state, then a principal table, then the newest table. Returns the
     * attributes valorVenda, valorMinimo, valorMaximo, percComissao, percBonusRep, valorCusto,
     * percPesMinimo and percPesMaximo, a null value as 0.0. Throws ExceptionService when no line
     * matches.
     */
    public CoreRequestContext findPrecosBaseCodigo(String codigoAux, Date dataEmissao, UnidadeFederativa uf, Moeda moeda) throws ExceptionService {
        String hql = "select t.valorVenda, t.valorMinimo, t.valorMaximo, t.percComissaoPadrao, t.percBonusRep, "
                + " t.valorCusto, t.percMinimo, t.percMaximo "
                + " from TabelaPrecoCodigo t inner join t.tabelaPrecoBase b "
                + " where t.codigoAuxiliar = :codigo "
                + " and :data between b.dataInicial and b.dataFinal "
                + " and (b.tabelaUsoInterno is null or b.tabelaUsoInterno <> :sim) "
                + " and t.ativo = :sim ";
        if (moeda != null) {
            hql += " and b.moeda = :moeda ";
        }
        if (uf != null) {
            hql += " and (t.unidadeFederativa is null or t.unidadeFederativa = :uf) ";
        } else {
            hql += " and t.unidadeFederativa is null ";
        }
        hql += " order by case when t.unidadeFederativa is null then 1 else 0 end, "
                + " case when b.tabelaPrincipal = 1 then 0 else 1 end, b.identificador desc";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setString("codigo", codigoAux);
        q.setDate("data", dataEmissao);
        q.setShort("sim", (short) 1);
        if (moeda != null) {
            q.setEntity("moeda", moeda);
        }
        if (uf != null) {
            q.setEntity("uf", uf);
        }
        q.setMaxResults(1);
        Object[] linha = (Object[]) q.uniqueResult();
        if (linha == null) {
            throw new ExceptionService("Código " + codigoAux + " sem tabela de preço por código válida na data.");
        }
        CoreRequestContext result = new CoreRequestContext();
        result.setAttribute("valorVenda", valor(linha[0]));
        result.setAttribute("valorMinimo", valor(linha[1]));
        result.setAttribute("valorMaximo", valor(linha[2]));
        result.setAttribute("percComissao", valor(linha[3]));
        result.setAttribute("percBonusRep", valor(linha[4]));
        result.setAttribute("valorCusto", valor(linha[5]));
        result.setAttribute("percPesMinimo", valor(linha[6]));
        result.setAttribute("percPesMaximo", valor(linha[7]));
        return result;
    }

    private static Double valor(Object o) {
        return o != null ? ((Number) o).doubleValue() : 0.0;
    }
}
