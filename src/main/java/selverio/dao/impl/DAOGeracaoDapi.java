/*
 * Builds DapiRessarcimentoST entries from NotaFiscalPropria livrosFiscais. It sums valorIcmsSt per
 * note over one Empresa's uncancelled entries in a date range with CFOP 1.603 or 2.603, then turns
 * each positive sum into an entry.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.DapiRessarcimentoST;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GeracaoDapi;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOGeracaoDapi extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoDapi.class;
    }

    public Object calcularRegistrosLinha70(Date dataInicial, Date dataFinal, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        // between includes both end dates. The "is null" branch keeps entries with no cancelado
        // value, which <> alone would drop under SQL null comparison. Grouping by number, series
        // and issue date gives one row per note key.
        String query = "select "
                + "sum(lv.valorIcmsSt) as VALOR, "
                + "np.numeroNota as NUMERO_NOTA, "
                + "np.serie as SERIE_NOTA, "
                + "np.dataEmissaoNota as DATA_EMISSAO "
                + " from NotaFiscalPropria np "
                + "inner join np.livrosFiscais lv "
                + "  inner join lv.cfop cf "
                + "where lv.empresa =:empresa "
                + " and (lv.cancelado<>:cancelado or lv.cancelado is null) "
                + " and (lv.dataLivro between :dataIn and :dataFim)"
                + " and (cf.codigo='1.603' or cf.codigo='2.603') group by np.numeroNota, np.serie, np.dataEmissaoNota";

        Query q = s.createQuery(query);
        q.setEntity("empresa", empresa);
        q.setDate("dataIn", dataInicial);
        q.setDate("dataFim", dataFinal);
        q.setShort("cancelado", (short) 1);
        // The transformer returns each row as a map keyed by the select aliases, so the loop reads
        // VALOR, NUMERO_NOTA, SERIE_NOTA and DATA_EMISSAO by name.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List<HashMap> lista = q.list();
        List<DapiRessarcimentoST> retorno = new ArrayList<>();
        for (HashMap h : lista) {
            Integer numeroNota = (Integer) h.get("NUMERO_NOTA");
            String serieNota = (String) h.get("SERIE_NOTA");
            Date dataEmissao = (Date) h.get("DATA_EMISSAO");
            Double valor = (Double) h.get("VALOR");
            // Only positive sums become entries: entries of 6.0 and 4.0 on one note give 10.0 and
            // one entry, while 5.0 and -5.0 give 0 and none.
            if (valor > 0) {
                DapiRessarcimentoST vo = new DapiRessarcimentoST();
                vo.setDataEmissaoNota(dataEmissao);
                vo.setDataVisto(dataEmissao);
                vo.setNumeroNota(numeroNota);
                vo.setSerieNota(serieNota);
                vo.setValor(valor);
                retorno.add(vo);
            }
        }
        // The list is returned typed as Object, so callers must cast it back to a List.
        return retorno;
    }

}
