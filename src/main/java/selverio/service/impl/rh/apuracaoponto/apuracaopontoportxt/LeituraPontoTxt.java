/*
 * Holds one punch read from a clock text file: the matched collaborator, the punch date and the
 * punch time.
 */
package selverio.service.impl.rh.apuracaoponto.apuracaopontoportxt;

import com.touchcomp.basementor.model.vo.Colaborador;

import java.util.Date;

public class LeituraPontoTxt {

    private Colaborador colaborador;
    private Date dataApuracao;
    /**
     * Only hour and minute carry meaning; the date part is the day the file was read.
     */
    private Date hora;

    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    public Date getDataApuracao() {
        return dataApuracao;
    }

    public void setDataApuracao(Date dataApuracao) {
        this.dataApuracao = dataApuracao;
    }

    public Date getHora() {
        return hora;
    }

    public void setHora(Date hora) {
        this.hora = hora;
    }

    @Override
    public String toString() {
        return colaborador.toString();
    }

}
