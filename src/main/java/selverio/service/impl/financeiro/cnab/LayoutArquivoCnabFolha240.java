/*
 * Writes and reads payroll remittance files in a fixed-width 240-column layout. gerarArquivo
 * groups a remittance's items into batches by forma and writes the file header, each batch header,
 * an A and B segment pair per item, each batch trailer and the file trailer, padding every line to
 * 240 columns. lerSegmentosA parses return A segments at the same column offsets the writer uses.
 * getRetorno turns those segments into occurrences, statuses and title write-offs on the stored
 * items, saving each item as it goes and the write-off group last. z and b do all the zero and
 * blank padding.
 */
package selverio.service.impl.financeiro.cnab;

import com.touchcomp.basementor.model.vo.ContaSalarioColaborador;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.ItemRemessaFolhaCnab;
import com.touchcomp.basementor.model.vo.OcorrRetCnabFolha;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.RemessaFolhaCnab;
import com.touchcomp.basementortools.tools.string.ToolString;

import contatocore.util.ContatoFormatUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import selverio.dao.CoreBaseDAO;
import selverio.dao.CoreDAOFactory;
import selverio.dao.CoreGenericDAO;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.service.impl.financeiro.utility.UtilityFinanceiro;
import selverio.tools.DateUtil;

/**
 * The payroll file of FEBRABAN CNAB 240 (service 30, salary payment) that the banks' payroll
 * layouts share: a batch of A and B segments per forma de lançamento, 01 credit in an account of
 * the paying bank and 41 TED to the others. The item's identifier is the company's number of the
 * payment (A 74-93), by which the return names it.
 */
public class LayoutArquivoCnabFolha240 {

    /**
     * 240 blanks appended to every line before cutting it to exactly 240 columns.
     */
    private static final String BRANCOS = String.format("%240s", "");

    public static void gerarArquivo(String banco, RemessaFolhaCnab remessa, File file) throws IOException {
        ContaValores conta = remessa.getLayoutFolhaPagamento().getContaValor();
        Pessoa empresa = remessa.getEmpresa().getPessoa();
        // Shared by the file header and every batch header, so the company's CNPJ, agreement,
        // agency, account and name sit at the same columns in both, from column 18 onward. Null
        // parts turn into blanks or zeros through b and z.
        String inscricao = "2" + z(ToolString.refina(empresa.getComplemento().getCnpj()), 14) + b(conta.getNumeroConvenioPagamento(), 20)
                + z(conta.getAgenciaValor().getNrAgencia(), 5) + b(conta.getAgenciaValor().getDvAgencia(), 1)
                + z(conta.getNrConta(), 12) + b(conta.getDvConta(), 1) + " " + b(empresa.getNome().toUpperCase(), 30);
        // A LinkedHashMap keeps batches in order of each forma's first item. Example: with banco
        // "341" and items at 341, 001 and 341, batch 1 is forma 01 with two items and batch 2 is
        // forma 41 with one.
        Map<String, List<ItemRemessaFolhaCnab>> lotes = new LinkedHashMap<>();
        for (ItemRemessaFolhaCnab item : remessa.getItensRemessaFolhaCnab()) {
            // Plain string equality, so a collaborator's bank number written as "1" does not match
            // a banco of "001" and that item goes out as forma 41.
            String forma = banco.equals(item.getContaSalarioColaborador().getInstituicaoValor().getNrBanco()) ? "01" : "41";
            lotes.computeIfAbsent(forma, k -> new ArrayList<>()).add(item);
        }
        List<String> linhas = new ArrayList<>();
        // The file header is stamped with the current date and time and carries the remittance's
        // sequential number zero-padded to six digits.
        linhas.add(banco + "00000" + b("", 9) + inscricao + b(remessa.getLayoutFolhaPagamento().getCnabFolhaAtivos().getDescricao(), 30) + b("", 10) + "1"
                + UtilityArquivoCnab.formatarDatas8Digitos(new Date()) + UtilityArquivoCnab.getHoraGeracao(null) + z(String.valueOf(remessa.getNumeroSequencial()), 6) + "08900000");
        // Numbers batches from 1; after the loop it holds the batch count for the file trailer.
        int lote = 0;
        for (Map.Entry<String, List<ItemRemessaFolhaCnab>> e : lotes.entrySet()) {
            // Bank code plus the four-digit batch number, the seven-column prefix of every record
            // in the batch.
            String l = banco + z(String.valueOf(++lote), 4);
            linhas.add(l + "1C30" + e.getKey() + "045 " + inscricao);
            // seq restarts for each batch and counts its A and B records; total adds up the item
            // amounts as a double.
            int seq = 0;
            double total = 0;
            for (ItemRemessaFolhaCnab item : e.getValue()) {
                ContaSalarioColaborador cs = item.getContaSalarioColaborador();
                Pessoa favorecido = item.getTitulo().getPessoa();
                // The amount is formatted with two decimals, run through ToolString.refina and
                // zero-padded to 15 columns. This is the field that getRetorno divides by 100 on
                // return.
                String valor = z(ToolString.refina(ContatoFormatUtil.formataNumero(item.getValor(), 2)), 15);
                // Columns 18-20 carry 000 for forma 01 and 018 for forma 41. The item's identifier
                // fills columns 74-93, which is how the return names the item.
                linhas.add(l + "3" + z(String.valueOf(++seq), 5) + "A000" + ("01".equals(e.getKey()) ? "000" : "018") + z(cs.getInstituicaoValor().getNrBanco(), 3)
                        + z(ToolString.refina(cs.getAgencia()), 5) + b(cs.getDvAgencia(), 1) + z(ToolString.refina(cs.getContaCorrente()), 12) + b(cs.getDvContaCorrente(), 1) + " "
                        + b(favorecido.getNome().toUpperCase(), 30) + b(item.getIdentificador().toString(), 20)
                        + UtilityArquivoCnab.formatarDatas8Digitos(remessa.getDataPagamento()) + "BRL" + z("", 15) + valor);
                // Every item yields exactly an A and then a B record, so seq grows by two per
                // item; the B record carries the payee's 14-digit CNPJ.
                linhas.add(l + "3" + z(String.valueOf(++seq), 5) + "B   1" + z(ToolString.refina(favorecido.getComplemento().getCnpj()), 14));
                total += item.getValor();
            }
            // The record count adds the batch header and trailer to the segments. Example: three
            // items give seq 6, so 8 is written, with the batch total padded to 18.
            linhas.add(l + "5" + b("", 9) + z(String.valueOf(seq + 2), 6) + z(ToolString.refina(ContatoFormatUtil.formataNumero(total, 2)), 18));
        }
        // linhas.size() + 1 counts the trailer itself. Example: one batch of two items gives 1 + 1
        // + 4 + 1 = 7 lines, so 8 records and 1 batch are written.
        linhas.add(banco + "99999" + b("", 9) + z(String.valueOf(lote), 6) + z(String.valueOf(linhas.size() + 1), 6));
        try (PrintWriter p = new PrintWriter(file)) {
            for (String linha : linhas) {
                // Pads short lines and cuts any line longer than 240 columns.
                p.println((linha + BRANCOS).substring(0, 240));
            }
        }
    }

    /**
     * The A segments of a return file of the bank: the item's number, the payment date and amount,
     * and the first occurrence code, which is 00 when the credit was made. A file whose header
     * names another bank is refused.
     */
    public static List<Map<String, String>> lerSegmentosA(String banco, File file) throws IOException, ExceptionService {
        List<Map<String, String>> ret = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String l = reader.readLine();
            // An empty file, or one whose first line does not begin with the bank code, is refused
            // before any segment is read.
            if (l == null || !l.startsWith(banco)) {
                throw new ExceptionService("O arquivo informado não confere com o Banco selecionado");
            }
            while ((l = reader.readLine()) != null) {
                // Records shorter than 240 columns are skipped instead of failing on substring;
                // headers, trailers and B segments are ignored. Columns 8 and 14 (indexes 7 and
                // 13) mark a detail A segment.
                if (l.length() >= 240 && l.charAt(7) == '3' && l.charAt(13) == 'A') {
                    Map<String, String> a = new HashMap<>();
                    a.put("banco", l.substring(20, 23));
                    a.put("agencia", l.substring(23, 29).trim());
                    a.put("conta", l.substring(29, 42).trim());
                    a.put("nome", l.substring(43, 73).trim());
                    a.put("numero", l.substring(73, 93).trim());
                    a.put("dataPagamento", l.substring(93, 101));
                    // Columns 120-134, read as a 15-digit string; getRetorno parses it as a long
                    // and divides by 100.
                    a.put("valor", l.substring(119, 134));
                    // Columns 231-232 are left blank by gerarArquivo and are filled by the bank in
                    // the return.
                    a.put("ocorrencia", l.substring(230, 232).trim());
                    ret.add(a);
                }
            }
        }
        return ret;
    }

    /**
     * Records each A segment's occurrences on the item it names, of the given title type when one
     * is given. An item whose first occurrence is 00 is paid (status 1) and its title settled on
     * the payment date, all in one write-off group; BD, accepted, leaves it as sent; any other code
     * rejects it (status 2). Returns the items under "itensPagos" and "itensRejeitados" and the
     * group, if any, under "grupoDeBaixa".
     */
    public static HashMap getRetorno(String banco, File file, Short tipoTitulosFolha) throws IOException, ExceptionService {
        List<ItemRemessaFolhaCnab> pagos = new ArrayList<>();
        List<ItemRemessaFolhaCnab> rejeitados = new ArrayList<>();
        GrupoDeBaixa grupo = null;
        CoreBaseDAO dao = CoreDAOFactory.getInstance().getDAOItemRemessaFolhaCnab();
        for (Map<String, String> a : lerSegmentosA(banco, file)) {
            // A number that is not an integer string yields no item, and the segment is then
            // skipped.
            ItemRemessaFolhaCnab item = ToolString.stringIsANumberInteger(a.get("numero")) ? (ItemRemessaFolhaCnab) CoreService.simpleFindByPrimaryKey(dao, Long.valueOf(a.get("numero"))) : null;
            // Skips segments whose item is missing or of another title type, and 00 segments whose
            // item is already paid. Reprocessing the same return therefore does not settle a title
            // twice.
            if (item == null || (tipoTitulosFolha != null && !tipoTitulosFolha.equals(item.getTipoTituloFolha()))
                    || ("00".equals(a.get("ocorrencia")) && Short.valueOf((short) 1).equals(item.getStatus()))) {
                continue;
            }
            String codigo = a.get("ocorrencia");
            OcorrRetCnabFolha ocorrencia = new OcorrRetCnabFolha();
            ocorrencia.setItemRemessaFolhaCnab(item);
            ocorrencia.setCodigo(codigo);
            // The occurrence is added to the item even for BD, so every processed segment leaves a
            // trace on its item.
            ocorrencia.setDescricao("00".equals(codigo) ? "Crédito efetuado" : "BD".equals(codigo) ? "Inclusão efetuada" : "Ocorrência " + codigo);
            item.getOcorrencias().add(ocorrencia);
            if ("00".equals(codigo)) {
                Date data = DateUtil.strToDate(a.get("dataPagamento"), "ddMMyyyy");
                // The group is created lazily on the first 00, with that segment's payment date
                // and the company of that item's remittance. Later paid items join it even when
                // their dates differ.
                if (grupo == null) {
                    grupo = UtilityFinanceiro.novoGrupoDeBaixa(item.getRemessaFolhaCnab().getEmpresa(), data, (short) 0);
                }
                // Settles with the amount from the return, not the item's own value, and with zero
                // for both extra amounts. Example: "000000000150000" settles 1500.0.
                UtilityFinanceiro.baixarTitulo(grupo, item.getTitulo(), Long.parseLong(a.get("valor")) / 100.0, 0.0, 0.0);
                item.setStatus((short) 1);
                item.setDataPagamento(data);
                pagos.add(item);
            } else if (!"BD".equals(codigo)) {
                item.setStatus((short) 2);
                rejeitados.add(item);
            }
            // Each item that reaches this line is saved right away, with its new occurrence and
            // any change of status.
            CoreService.simpleSave(dao, item);
        }
        HashMap ret = new HashMap();
        ret.put("itensPagos", pagos);
        ret.put("itensRejeitados", rejeitados);
        // The group is saved once, after all items, and the saved instance is returned; with no 00
        // segments the key holds null.
        ret.put("grupoDeBaixa", grupo == null ? null : CoreService.simpleSave(new CoreGenericDAO(GrupoDeBaixa.class), grupo));
        return ret;
    }

    /**
     * Pads with zeros on the left, treating null as empty so the field is all zeros.
     */
    private static String z(String valor, int tamanho) {
        return UtilityArquivoCnab.completarComZeroEsquerda(valor == null ? "" : valor, tamanho);
    }

    /**
     * Pads with blanks on the right, treating null as empty so the field is all blanks.
     */
    private static String b(String valor, int tamanho) {
        return UtilityArquivoCnab.completarComBrancoDireita(valor == null ? "" : valor, tamanho);
    }
}
