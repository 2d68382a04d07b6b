package selverio.service.impl.rh.impostofolha;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.EmpresaRh;

import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

import contatocore.util.ContatoFormatUtil;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class UtilityProcessarTomadores {

    /**
     * The INSS of the opening's movements per service taker, the movements going to the taker of
     * their cost centre: one map per taker with ID_TOMADOR, TOMADOR, QTD_COLABORADORES, BC_INSS,
     * VR_INSS and VR_INSS_EMPRESA (the base times the company's INSS rate).
     */
    public List processarTomadores(AberturaPeriodo abertura, EmpresaRh empresaRh) {
        String hql = " select "
                + " t.tomadorPrestadorRps.identificador as ID_TOMADOR, "
                + " t.tomadorPrestadorRps.pessoa.nome as TOMADOR, "
                + " count(distinct mov.colaborador.identificador) as QTD_COLABORADORES, "
                + " coalesce(sum(mov.bcInssSalario),0) as BC_INSS, "
                + " coalesce(sum(mov.vrInssSalario),0) as VR_INSS "
                + " from MovimentoFolha mov, TomadorPrestadorRpsCentroCusto t "
                + " where "
                + " mov.aberturaPeriodo = :abertura "
                + " and "
                + " t.centroCusto = mov.centroCusto "
                + " group by t.tomadorPrestadorRps.identificador, t.tomadorPrestadorRps.pessoa.nome "
                + " order by t.tomadorPrestadorRps.pessoa.nome ";
        List<HashMap> ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("abertura", abertura)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE)
                .list();
        for (HashMap h : ret) {
            h.put("VR_INSS_EMPRESA", ContatoFormatUtil.arrredondarNumero((Double) h.get("BC_INSS") * empresaRh.getPercInssEmpresa() / 100, 2));
        }
        return ret;
    }
}
