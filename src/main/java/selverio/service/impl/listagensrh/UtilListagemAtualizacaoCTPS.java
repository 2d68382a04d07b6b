/*
 * Counts the dependents and the salário-família children registered for an employee, one HQL count
 * query per entity.
 */
package selverio.service.impl.listagensrh;

import com.touchcomp.basementor.model.vo.Colaborador;

import selverio.database.mentor.CoreBdUtil;

/**
 * Counts shown in the CTPS update listing.
 */
public class UtilListagemAtualizacaoCTPS {

    public Long findQtdadeDependentes(Colaborador colaborador) {
        return contar("DependenteColaborador", colaborador);
    }

    public Long findQtdadeFilhoSalarioFamilia(Colaborador colaborador) {
        return contar("FilhoSalFamiliaColab", colaborador);
    }

    /**
     * The entity name is spliced into the query text and only gets the two fixed names above;
     * count yields a Long, zero when nothing matches.
     */
    private Long contar(String entidade, Colaborador colaborador) {
        return (Long) CoreBdUtil.getInstance().getSession()
                .createQuery(" select count(d.identificador) from " + entidade + " d where d.colaborador = :colaborador ")
                .setEntity("colaborador", colaborador)
                .uniqueResult();
    }
}
