/*
 * Writes a calculation to a fixed-width text file: one X8 line per item with a positive value,
 * then a single X9 trailer line. The file is deleted and recreated first, and every line is
 * appended through its own FileWriter, so lines land in call order. valorTotal and totalRegistros
 * accumulate across those writes and feed the trailer, so they are reset at the start of each run.
 */
package selverio.service.impl.notafiscalpropria.importarnfexml;

import com.touchcomp.basementor.model.vo.ApuracaoValoresCooperados;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Cooperado;
import com.touchcomp.basementor.model.vo.ItemApuracaoValoresCooperados;
import com.touchcomp.basementortools.tools.string.ToolString;

import contatocore.util.ContatoFormatUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

public class UtilityGeracaoArquivoX8 {

    /**
     * Sum of the rounded values formatted so far; formatarValor increases it on each call.
     */
    Double valorTotal = 0.0;
    /**
     * Count of X8 lines written; the trailer adds one for itself.
     */
    Integer totalRegistros = 0;

    public void gerarArquivoX8(File arquivo, ApuracaoValoresCooperados vo) throws IOException, ExceptionService {
        valorTotal = 0.0;
        totalRegistros = 0;

        if (arquivo.exists()) {
            arquivo.delete();
        }

        arquivo.createNewFile();

        for (ItemApuracaoValoresCooperados item : vo.getValoresCooperados()) {
            // Items with a zero or negative value produce no line and count toward neither the
            // record count nor the total.
            if (item.getValor() > 0) {
                escreverLinhaX8(item, arquivo);
                totalRegistros++;
            }
        }
        escreverLinhaX9(arquivo, vo);
    }

    private void escreverLinhaX8(ItemApuracaoValoresCooperados item, File arquivo) throws IOException, ExceptionService {

        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        String aux = null;
        p.append("X8");
        p.append("204");
        // ENCONTRAR MATRICULA E NOME DO COOPERADO;
        Cliente cliente = (Cliente) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOCliente(), "pessoa", item.getPessoa(), 0);
        Cooperado cooperado = (Cooperado) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOCooperado(), "cliente", cliente, 0);

        if (cooperado.getCodigoCooperado() != null
                && !cooperado.getCodigoCooperado().isEmpty()) {

            // A code longer than five characters, or a missing code, stops generation with an
            // ExceptionService that names the person.
            if (cooperado.getCodigoCooperado().length() > 5) {
                // lancar excessao de maximo de 5 digitos;
                p.close();
                throw new ExceptionService("Numero da Matricula está acima de 5 digitos: " + cliente.getPessoa().getNome());
            }
            aux = cooperado.getCodigoCooperado();
            aux = ToolString.completaZeros(aux, 5, true);
            p.append(aux);

            aux = cliente.getPessoa().getNome();
            // Fields follow in fixed order: X8, 204, the code completed to 5, the name completed
            // with spaces to 28, 35 constant zero characters, then the value completed with zeros
            // to 14.
            aux = ToolString.completaEspacos(aux, 28);
            p.append(aux);

            p.append("00000000000000");
            p.append("000");
            p.append("0000");
            p.append("0");
            p.append(ToolString.completaZeros("", 9, true));
            p.append("0");
            p.append("000");
            p.append(ToolString.completaZeros(formatarValor(item.getValor()), 14, true));

            p.println();
            p.flush();
            p.close();

        } else {
            //LANCAR A EXCESSAO INFORMANDO QUE DEVE-SE IR A TABELA CLIENTE E INFORMAR O NUMERO DA MATRICULA;
            p.close();
            throw new ExceptionService("Primeiro, informe a Matricula do Cooperado: " + cliente.getPessoa().getNome());

        }
    }

    /**
     * Rounds to two decimals, adds the rounded value to valorTotal and returns the digits without
     * a separator. For example, 12.5 splits into 12 and 50, giving 1250, while 3.05 gives cents 5,
     * padded to 05, giving 305.
     */
    private String formatarValor(Double valorInformado) {

        Double valor = ContatoFormatUtil.arrredondarNumero(valorInformado, 2);
        valorTotal = valorTotal + valor;
        Integer inteira = valor.intValue();
        String numero = null;
        Integer decimal = (int) Math.round(((valor - valor.intValue()) * 100));
        
        if (decimal.toString().length() == 1) {
            numero = inteira.toString() + "0" + decimal.toString();
        } else {
            numero = inteira.toString() + decimal.toString();
        }
        return numero;
    }

    private void escreverLinhaX9(File arquivo, ApuracaoValoresCooperados apuracao) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        String aux = null;
        p.append("X9");
        p.append("204");

        // The month comes from the start date and the year from the end date; month 3 is written
        // as 03.
        Integer mes = DateUtil.monthFromDate(apuracao.getDataInicial());
        aux = mes.toString();
        if (aux.length() == 1) {
            aux = "0" + aux;
        }
        p.append(aux);

        Integer ano = DateUtil.yearFromDate(apuracao.getDataFinal());
        p.append(ano.toString());

        // This counts the trailer itself, so three X8 lines give a record count of 4.
        totalRegistros++;
        p.append(ToolString.completaZeros(totalRegistros.toString(), 5, true));
        // The total here is the sum of the line values as already rounded.
        p.append(ToolString.completaZeros(formatarValor(valorTotal), 15, true));

        p.println();
        p.flush();
        p.close();
    }

}
