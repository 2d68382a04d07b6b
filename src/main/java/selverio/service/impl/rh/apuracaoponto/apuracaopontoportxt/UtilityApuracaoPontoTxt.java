/*
 * Reads a punch clock text file line by line and keeps the lines whose record type matches
 * COLABORADOR. Each kept line becomes a LeituraPontoTxt when its PIS finds a collaborator of the
 * given company. Fixed column positions slice out type, date, time and PIS, and the time becomes
 * today's date with that hour and minute. Lines whose PIS matches no collaborator are dropped
 * without error.
 */
package selverio.service.impl.rh.apuracaoponto.apuracaopontoportxt;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementortools.tools.date.ToolDate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

public class UtilityApuracaoPontoTxt {

    /**
     * Record type compared against the single character at index 9 of each line.
     */
    private String COLABORADOR = "3";

    public List<LeituraPontoTxt> apuracaoPontoArquivoTexto(File arquivo, Empresa empresa, Date dataInicio, Date dataFinal, EmpresaRh empresaRh) throws FileNotFoundException, IOException, ExceptionService {
        FileReader file = new FileReader(arquivo);
        BufferedReader buffer = new BufferedReader(file);
        try {
        List<LeituraPontoTxt> newPontos = new ArrayList<LeituraPontoTxt>();
        Integer cont = 0;
        // ready() ends the loop once no buffered input remains; the finally block closes the
        // reader even when parsing throws.
        while (buffer.ready()) {
            cont = cont + 1;
            String linha = buffer.readLine();
            System.err.println(linha);
            System.err.println(cont);
            // A line shorter than 10 characters throws StringIndexOutOfBoundsException here, and a
            // collaborator record shorter than 34 throws below.
            String tipoRegistro = linha.substring(9, 10);
            if (tipoRegistro.equals(COLABORADOR)) {
                String numeroPis = linha.substring(23, 34);
                String dataTexto = linha.substring(10, 18);
                String horarioTexto = linha.substring(18, 22);
                Colaborador colaborador = getColaborador(numeroPis, empresa);
                if (colaborador != null) {
                    // Characters at indexes 10 to 17 are parsed with the pattern ddMMyy.
                    Date dataMarcacao = DateUtil.strToDate(dataTexto, "ddMMyy");
                    Date horaMarcacao = getHoraMarcacao(horarioTexto);
                    boolean achou = false;
                    if (!achou) {
                        LeituraPontoTxt newPonto = new LeituraPontoTxt();
                        newPonto.setColaborador(colaborador);
                        newPonto.setDataApuracao(dataMarcacao);
                        newPonto.setHora(horaMarcacao);
                        newPontos.add(newPonto);
                    }
                }
            }
        }
        return newPontos;
        } finally {
            buffer.close();
        }
    }

    /**
     * Looks up the collaborator by company and PIS through a criteria search for a single result;
     * no match yields null.
     */
    private Colaborador getColaborador(String numeroPis, Empresa empresa) throws ExceptionService {
        BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOColaborador().getVOClass());
        bc.and().equal("empresa", empresa);
        bc.and().equal("numeroPis", numeroPis);
        Colaborador colaborador = (Colaborador) CoreService.executeSearchUniqueResult(bc);
        if (colaborador == null) {
            return null;
        }
        return colaborador;
    }

    /**
     * Builds a time from four HHmm digits on today's date with seconds zero, e.g. "0745" gives
     * today at 07:45:00.
     */
    private Date getHoraMarcacao(String horarioTexto) {
        GregorianCalendar g = new GregorianCalendar();
        Date data = ToolDate.dataSemHora(new Date());
        g.setTime(data);
        String hora = horarioTexto.substring(0, 2);
        String minutos = horarioTexto.substring(2, 4);
        g.set(GregorianCalendar.HOUR_OF_DAY, new Integer(hora));
        g.set(GregorianCalendar.MINUTE, new Integer(minutos));
        g.set(GregorianCalendar.SECOND, 0);
        return g.getTime();
    }
}
