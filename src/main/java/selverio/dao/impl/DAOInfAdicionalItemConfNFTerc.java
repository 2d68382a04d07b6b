/*
 * Builds, for one supplier and a range of quality-release dates, a summary of technical-sheet item
 * values grouped per technical-sheet model. A first HQL query finds the distinct models used by
 * that supplier's releases in the range; then, for each model, a second query averages the
 * recorded values and the minimum and maximum limits per item description, limited to two item
 * type codes. Results are collected in a HashMap keyed by model description, each entry holding a
 * list of alias-keyed maps, all read through one CoreBdUtil session.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfAdicionalItemConfNFTerc;
import com.touchcomp.basementor.model.vo.ModeloFichaTecnica;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOInfAdicionalItemConfNFTerc extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfAdicionalItemConfNFTerc.class;
    }

    public Object findItensModeloFichaTecnicaConfNFTerceiros(UnidadeFatFornecedor fornecedor, Date dataInicial, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Distinct keeps one entry per model even when many releases use it, so each model
        // triggers exactly one second query.
        String hql = "select distinct i.modeloFicha "
                + " from InfAdicionalItemConfNFTerc i "
                + " inner join i.itemLiberacaoQualidade itemQual "
                + " inner join itemQual.liberacaoQualidade libQual "
                + " inner join libQual.liberacaoNota libNota "
                + " where libNota.notaTerceiros.unidadeFatFornecedor = :fornecedor and libQual.dataCadastro between :dataInicial and :dataFinal";
        Query q = s.createQuery(hql);
        q.setEntity("fornecedor", fornecedor);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        List lista = q.list();

        // When the first query yields no models, the loop does nothing and an empty map is
        // returned.
        HashMap h = new HashMap<>();
        if (lista != null) {
            for (Object o : lista) {
                ModeloFichaTecnica m = (ModeloFichaTecnica) o;
                // The cast to double lets avg produce a numeric mean of valor; the supplier and
                // date filters repeat those of the first query so the averages cover only the same
                // releases.
                hql = "select avg(cast(i.valor as double)) AS VALOR, "
                        + "i.itensModeloFichaTecnica.descricao as DESCRICAO, "
                        + "avg(i.itensModeloFichaTecnica.valorMinimo) as VALOR_MINIMO, "
                        + "avg(i.itensModeloFichaTecnica.valorMaximo) as VALOR_MAXIMO "
                        + "from ItemInfAdicionalItemConfNFTerc i "
                        + "where i.itensModeloFichaTecnica.modeloFichaTecnica = :modeloFicha "
                        + "and (i.itensModeloFichaTecnica.tipoItemFichaTecnica.codigo = :cod1 "
                        + "or i.itensModeloFichaTecnica.tipoItemFichaTecnica.codigo = :cod2) "
                        + "and i.infAdicionalItemConfNFe.itemLiberacaoQualidade.liberacaoQualidade.liberacaoNota.notaTerceiros.unidadeFatFornecedor = :fornecedor  and i.infAdicionalItemConfNFe.itemLiberacaoQualidade.liberacaoQualidade.dataCadastro between :dataInicial and :dataFinal "
                        + "group by i.itensModeloFichaTecnica.descricao";
                q = s.createQuery(hql);
                q.setEntity("fornecedor", fornecedor);
                q.setDate("dataInicial", dataInicial);
                q.setDate("dataFinal", dataFinal);
                q.setEntity("modeloFicha", m);
                // Only items whose type code equals 4 or 3 enter the averages; the codes are bound
                // as shorts to match the column type used by setShort.
                q.setShort("cod1", (short) 4);
                q.setShort("cod2", (short) 3);
                q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
                List itens = q.list();
                // Models sharing a description map to the same key, so a later model's list
                // replaces an earlier one; a model with no matching items still stores an empty
                // list.
                h.put(m.getDescricao(), itens);
            }
        }

        return h;
    }
}
