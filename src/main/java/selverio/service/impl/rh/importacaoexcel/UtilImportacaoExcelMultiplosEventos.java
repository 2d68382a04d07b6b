/*
 * Merges imported spreadsheet rows into a payroll movement. Each row is a map carrying an event
 * code, a type and a value. For a positive value, every existing item with that event code is
 * updated. If none matches, a period-long employee event and a new item are created and appended.
 * The value is then copied into the movement's sick-leave or absence fields when the event's
 * calculation type is one of those set on the company's HR settings. Type 1 stores the value as a
 * reference, optionally converting hours; any other type stores it as a plain value.
 */
package selverio.service.impl.rh.importacaoexcel;

import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EventoColaborador;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import contatocore.util.ContatoFormatUtil;

import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

public class UtilImportacaoExcelMultiplosEventos {

    /**
     * Map values must be a Long, a Short and a Double under "CODIGO_EVENTO", "TIPO" and
     * "VALOR_REFERENCIA". A null value fails on unboxing at the comparison below.
     */
    public void criarLancamentosImportados(MovimentoFolha mov, List<HashMap> hashEventos, EmpresaRh empresaRh) throws ExceptionService {
        boolean achou = false;
        for (HashMap hh : hashEventos) {
            Long codigoEvento = (Long) hh.get("CODIGO_EVENTO");
            Short tipo = (Short) hh.get("TIPO");
            Double valorReferencia = (Double) hh.get("VALOR_REFERENCIA");

            // Rows with zero or negative values are skipped entirely. That includes the absence
            // and sick-leave bookkeeping.
            if (valorReferencia > 0) {
                // There is no break, so if several items share the event code, all of them receive
                // the same value.
                for (ItemMovimentoFolha item : mov.getItensMovimentoFolha()) {
                    if (item.getEventoColaborador().getTipoCalculoEvento().getEvento().getCodigo().equals(codigoEvento)) {
                        achou = true;
                        // A conversion flag of 0 stores the reference as is. A flag of 1 keeps the
                        // raw h.mm figure in referenciaHora and the decimal hours in referencia.
                        // Any other flag, or any type other than 1, falls to the plain-value
                        // branch.
                        if (tipo.equals((short) 1) && item.getEventoColaborador().getTipoCalculoEvento().getConverterRerenciaHora().equals((short) 0)) {
                            item.setInformarReferencia((short) 1);
                            item.setReferencia(valorReferencia);
                        } else if (tipo.equals((short) 1) && item.getEventoColaborador().getTipoCalculoEvento().getConverterRerenciaHora().equals((short) 1)) {
                            item.setInformarReferencia((short) 1);
                            item.setReferenciaHora(valorReferencia);
                            item.setReferencia(getReferenciaHora(valorReferencia));

                        } else {
                            item.setInformarValor((short) 1);
                            item.setValor(valorReferencia);
                        }
                    }
                }

                if (!achou) {
                    EventoColaborador evt = createEventoColaborador(codigoEvento, mov);
                    ItemMovimentoFolha item = createItemMovimentoFolha(mov, evt,
                            tipo, valorReferencia);
                    mov.getItensMovimentoFolha().add(item);
                }
                // Runs a second lookup by event code, whether or not an item matched.
                verificarEventosFaltasAtestado(mov, getTipoCalculoEvento(codigoEvento), empresaRh, valorReferencia);
                // Resets the match flag so the next row's search starts clean.
                achou = false;
            }
        }
    }

    /**
     * Builds an unsaved event spanning the movement's opening period. It uses occurrence type 2,
     * is not fixed, and has a zero base value.
     */
    private EventoColaborador createEventoColaborador(Long codigoEvento, MovimentoFolha mov) throws ExceptionService {
        EventoColaborador evento = new EventoColaborador();
        TipoCalculoEvento tipoCalculoEvento = getTipoCalculoEvento(codigoEvento);
        evento.setTipoCalculoEvento(tipoCalculoEvento);
        evento.setColaborador(mov.getColaborador());
        evento.setDataInicial(mov.getAberturaPeriodo().getDataInicio());
        evento.setDataFinal(mov.getAberturaPeriodo().getDataFinal());
        evento.setTipoOcorrencia((short) 2);
        evento.setEventoFixo((short) 0);
        evento.setValor(0.0);
        return evento;

    }

    private TipoCalculoEvento getTipoCalculoEvento(Long codigoEvento) {
        String hql = " select t "
                + " from TipoCalculoEvento t "
                + " where "
                + " t.evento.codigo = :codEvento ";
        // uniqueResult returns null when no calculation type has this event code, and throws if
        // more than one does.
        return (TipoCalculoEvento) CoreBdUtil.getInstance().getSession().createQuery(hql).setLong("codEvento", codigoEvento).uniqueResult();
    }

    /**
     * Unlike the update loop, any conversion flag other than 0 takes the hour-conversion branch
     * here.
     */
    private ItemMovimentoFolha createItemMovimentoFolha(MovimentoFolha vo, EventoColaborador ev, Short tipo, Double valorReferencia) {
        ItemMovimentoFolha i = new ItemMovimentoFolha();
        i.setMovimentoFolha(vo);
        i.setValor(0.0);
        i.setReferencia(0.0);
        i.setEventoColaborador(ev);
        i.setGeraFeriDecRec((short) 0);
        if (tipo.equals((short) 1)) {
            if (ev.getTipoCalculoEvento().getConverterRerenciaHora().equals((short) 0)) {
                i.setInformarReferencia((short) 1);
                i.setReferencia(valorReferencia);
            } else {
                i.setInformarReferencia((short) 1);
                i.setReferenciaHora(valorReferencia);
                i.setReferencia(getReferenciaHora(valorReferencia));

            }
        } else {
            i.setInformarValor((short) 1);
            i.setValor(valorReferencia);
        }
        return i;
    }

    /**
     * The four checks are independent, so one type may fill several fields. Only the sick-leave
     * matches set the manual-entry flag.
     */
    private void verificarEventosFaltasAtestado(MovimentoFolha mov, TipoCalculoEvento tipoCalculoEvento, EmpresaRh empresaRh, Double valor) {

        if (empresaRh.getTipoCalculoAtestado() != null && empresaRh.getTipoCalculoAtestado().equals(tipoCalculoEvento)) {
            mov.setInformarAtestadoManual((short) 1);
            mov.setDiasAtestado(valor);
        }
        if (empresaRh.getTpAtestadoHoras() != null && empresaRh.getTpAtestadoHoras().equals(tipoCalculoEvento)) {
            mov.setInformarAtestadoManual((short) 1);
            mov.setHorasAtestado(valor);

        }
        if (empresaRh.getTpFaltaHoras() != null && empresaRh.getTpFaltaHoras().equals(tipoCalculoEvento)) {
            mov.setHorasFaltas(valor);
        }
        if (empresaRh.getTpFaltas() != null && empresaRh.getTpFaltas().equals(tipoCalculoEvento)) {
            mov.setDiasFaltosos(valor);
        }

    }

    // Converte horas no formato h.mm para horas com fração decimal (minutos / 60)
    private Double getReferenciaHora(Double valorReferencia) {
        // Example: 7.30 gives 7 whole hours and 30 minutes. 30 × 100 / 60 = 50, so the result is
        // "7.50", which is 7.5. For 1.05: 500 / 60 rounds to 8, and the zero padding gives "1.08".
        // A negative input loses its sign here.
        valorReferencia = Math.abs(valorReferencia);
        Integer inteira = valorReferencia.intValue();
        Integer decimal = (int) Math.round((valorReferencia - valorReferencia.intValue()) * 100);
        Double dec = ContatoFormatUtil.arrredondarNumero(((decimal * 100) / (double) 60), 0);
        Double referencia = 0.0;
        if (dec < 10) {
            referencia = Double.valueOf(inteira + ".0" + (dec.intValue()));
        } else {
            referencia = Double.valueOf(inteira + "." + (dec.intValue()));
        }
        return referencia;
    }
}
