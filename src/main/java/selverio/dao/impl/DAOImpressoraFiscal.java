/*
 * Ties the inherited CoreBaseDAO to ImpressoraFiscal and adds two HQL reads, both run on the
 * session obtained from CoreBdUtil. One lists the EncerramentoDiaCaixaFiscal records of a single
 * printer whose closing date falls within a range; the other returns a set of fields for every
 * ImpressoraFiscal as maps keyed by the query's aliases. Neither method opens or commits a
 * transaction, so they run within whatever state the shared session is in.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ImpressoraFiscal;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOImpressoraFiscal extends CoreBaseDAO {

    /**
     * HQL between includes both ends, so closings dated exactly on dataInicial or dataFinal are
     * returned; the printer is matched by entity through setEntity.
     */
    public List findEncerramentosImpPeriodo(Date dataInicial, Date dataFinal, ImpressoraFiscal impressora) {
        String hql = "from EncerramentoDiaCaixaFiscal e where e.dataEncerramento between :dataInicial and :dataFinal and e.impressoraFiscal=:imp";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setEntity("imp", impressora);
        return q.list();
    }

    @Override
    public Class getVOClass() {
        return ImpressoraFiscal.class;
    }

    public Object findImpressorasFiscaisSincronizacaoDadosCupom() {

        String hql = "select un.identificador as ID_IMPRESSORA_FISCAL, "
                + "un.serie as SERIE, "
                + "un.possuiGuilhotina as POSSUI_GUILHOTINA, "
                + "un.possuiGaveta as POSSUI_GAVETA, "
                + "un.indicadorGavetaFechada as IND_GAVETA_FECHADA, "
                + "un.mfAdicional as MF_ADICIONAL, "
                + "un.tipoEcf as TIPO_ECF, "
                + "un.marcaEcf as MARCA_ECF, "
                + "un.modeloEcf as MODELO_ECF, "
                + "un.versaoSoftwareEcf as VERSAO_SOFTWARE, "
                + "un.dataInstSoftwareEcf as DATA_INST, "
                + "un.nrSequencialEcf as NR_SEQUENCIAL "
                + "from ImpressoraFiscal un";

        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);

        // Each row becomes a Map from alias to value, for example SERIE or TIPO_ECF to that
        // printer's field, so renaming an alias changes the keys callers receive.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);

        return q.list();
    }
}
