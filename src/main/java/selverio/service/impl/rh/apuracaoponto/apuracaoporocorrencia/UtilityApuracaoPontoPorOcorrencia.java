/*
 * Builds, for one period, a ColaboradorApuracaoPontoFolha per collaborator from their time-clock
 * occurrences, without saving anything. The query sorts occurrences by collaborator, then date, so
 * a single pass can notice where each collaborator's run ends. Each occurrence becomes a day
 * summary, handed by its code to a helper that fills it and may add to the group's listaHoras.
 * When the collaborator changes, and once after the loop, fecharCompetencia turns listaHoras into
 * competence summaries.
 */
package selverio.service.impl.rh.apuracaoponto.apuracaoporocorrencia;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.ColaboradorApuracaoPontoFolha;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.OcorrenciaPontoColaborador;
import com.touchcomp.basementor.model.vo.ResumoCompetenciaPontoColaborador;
import com.touchcomp.basementor.model.vo.ResumoDiarioApuracaoPontoColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.rh.apuracaoponto.leituraplanilha.UtilityAtestadoHoras;
import selverio.service.impl.rh.apuracaoponto.leituraplanilha.UtilityFolgasFeriadosTrabalhados;
import selverio.service.impl.rh.apuracaoponto.leituraplanilha.UtilityStatusAtestado;
import selverio.service.impl.rh.apuracaoponto.leituraplanilha.UtilityStatusFaltas;
import selverio.service.impl.rh.apuracaoponto.leituraplanilha.UtilityStatusHoraViagem;

public class UtilityApuracaoPontoPorOcorrencia {

    /**
     * One apuração per collaborator with a movement in the opening and occurrences in the period:
     * a day summary per occurrence and, per event, the competence total the occurrences add up to.
     * Occurrence codes: 0 absence, 1 certificate day, 2 certificate hours, 3 travel hours, 4 day
     * off or holiday worked.
     */
    public List apuracaoPontoPorOcorrencia(Date dataInicio, Date dataFinal, EmpresaRh empresaRh, AberturaPeriodo aberturaPeriodo) throws ExceptionService {
        // The exists subquery keeps only collaborators with a MovimentoFolha in the given opening.
        // The ordering is what the grouping loop relies on.
        String hql = " from OcorrenciaPontoColaborador o "
                + " where "
                + " o.dataOcorrencia between :dataInicio and :dataFinal "
                + " and "
                + " exists (select m.identificador from MovimentoFolha m where m.aberturaPeriodo = :abertura and m.colaborador = o.colaborador) "
                + " order by o.colaborador.identificador, o.dataOcorrencia ";
        List<OcorrenciaPontoColaborador> ocorrencias = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataInicio", dataInicio)
                .setDate("dataFinal", dataFinal)
                .setEntity("abertura", aberturaPeriodo)
                .list();
        List<ColaboradorApuracaoPontoFolha> apuracoes = new ArrayList<>();
        // apuracao and listaHoras belong to the collaborator being grouped; both stay null until
        // the first occurrence.
        ColaboradorApuracaoPontoFolha apuracao = null;
        List<HashMap> listaHoras = null;
        for (OcorrenciaPontoColaborador o : ocorrencias) {
            // Grouping works because the query order keeps each collaborator's occurrences
            // contiguous; a collaborator seen again later would start a second apuração.
            if (apuracao == null || !apuracao.getColaborador().equals(o.getColaborador())) {
                // The previous group is closed before its listaHoras is replaced. On the first
                // occurrence apuracao is null and fecharCompetencia returns at once.
                fecharCompetencia(apuracao, listaHoras);
                apuracao = new ColaboradorApuracaoPontoFolha();
                apuracao.setColaborador(o.getColaborador());
                listaHoras = new ArrayList<>();
                apuracoes.add(apuracao);
            }
            ResumoDiarioApuracaoPontoColaborador resumo = new ResumoDiarioApuracaoPontoColaborador();
            resumo.setColaboradorApuracao(apuracao);
            resumo.setDataResumo(o.getDataOcorrencia());
            resumo.setTipoOcorrencia(o.getTipoOcorrencia());
            // Code 4, and any code other than 0 to 3, falls to the default branch.
            switch (o.getTipoOcorrencia().getCodigo()) {
                case 0:
                    new UtilityStatusFaltas().getStatusFaltas(resumo, apuracao, listaHoras, empresaRh);
                    break;
                case 1:
                    new UtilityStatusAtestado().getStatusAtestado(resumo, apuracao, listaHoras, empresaRh);
                    break;
                case 2:
                    new UtilityAtestadoHoras().getAtestadoHoras(resumo, apuracao, listaHoras, empresaRh);
                    break;
                case 3:
                    new UtilityStatusHoraViagem().getStatusHoraViagem(resumo, apuracao, listaHoras, empresaRh);
                    break;
                default:
                    new UtilityFolgasFeriadosTrabalhados().getStatusFolgasFeriadosTrabalhados(resumo, apuracao, listaHoras, empresaRh);
            }
            // The summary is added only after the helper has filled it.
            apuracao.getResumosDiarios().add(resumo);
        }
        // Closes the last collaborator's group, which no collaborator change will close. With no
        // occurrences apuracao is null and an empty list is returned.
        fecharCompetencia(apuracao, listaHoras);
        return apuracoes;
    }

    /**
     * Creates one competence summary per map in listaHoras, reading the event from "EVENTO" and
     * the quantity from "REFERENCIA". Example: two maps give two summaries on the apuração.
     */
    private void fecharCompetencia(ColaboradorApuracaoPontoFolha apuracao, List<HashMap> listaHoras) {
        if (apuracao == null) {
            return;
        }
        for (HashMap h : listaHoras) {
            ResumoCompetenciaPontoColaborador competencia = new ResumoCompetenciaPontoColaborador();
            competencia.setColaboradorApuracao(apuracao);
            competencia.setTipoCalculoEvento((TipoCalculoEvento) h.get("EVENTO"));
            // A REFERENCIA value that is not a Double fails here with ClassCastException.
            competencia.setQuantidade((Double) h.get("REFERENCIA"));
            apuracao.getResumosCompetencia().add(competencia);
        }
    }
}
