/*
 * Generates and reads CNAB bank files for payroll, collection and payment batches. Each public
 * method takes a CoreRequestContext, reads its inputs as named attributes and casts them, then
 * hands the work to a utility class or to a bank-specific writer or reader. That writer or reader
 * is chosen first by layout size and then by the bank's three-digit number. Writers run a fixed
 * sequence of build calls against a target File. Readers open the file, check that it belongs to
 * the selected bank, parse it, update the parsed records and return a HashMap summary.
 */
package selverio.service.impl.financeiro;

import com.touchcomp.basementor.model.vo.CnabFolhaAtivos;
import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.InstituicaoValores;
import com.touchcomp.basementor.model.vo.ItemRemessaCnabCobranca;
import com.touchcomp.basementor.model.vo.ItemRemessaFolhaCnab;
import com.touchcomp.basementor.model.vo.LayoutCobranca;
import com.touchcomp.basementor.model.vo.LayoutFolhaPagamento;
import com.touchcomp.basementor.model.vo.OcorrenciaRetornoCnab;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.RemessaCnabCobranca;
import com.touchcomp.basementor.model.vo.RemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.RemessaFolhaCnab;
import com.touchcomp.basementor.model.vo.RemessaFolhaFechamentoPeriodo;
import com.touchcomp.basementor.model.vo.Titulo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.exceptions.ExceptionValidation;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.financeiro.cnabfolha.UtilCnabFolha;
import selverio.service.impl.financeiro.cnabnovo.exceptions.ExceptionCnab;
import selverio.service.impl.financeiro.cnabnovo.factory.CoreCnabRemessaFactory;
import selverio.service.impl.financeiro.cnabnovo.factory.CoreCnabRetornoFactory;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaRecebimentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RetornoPagamentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RetornoRecebimentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.model.RetornoPagamentoCnab;
import selverio.service.impl.financeiro.cnabnovo.model.RetornoRecebimentoCnab;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.service.impl.financeiro.utility.UtilityFinanceiro;
import selverio.service.impl.financeiro.utility.UtilityPagamentoCnab;
import selverio.service.impl.financeiro.utility.UtilityRecebimentoCnab;
import selverio.utilities.impl.financeiro.UtilityRemessaCnab;
import selverio.utilities.impl.financeiro.UtilityRetornoCnab;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceCnab extends CoreService {

    /**
     * Each value spells exactly the name of a public method in this class. Renaming a method
     * without changing its string leaves the two out of step.
     */
    public static final String FIND_OCORRENCIA_COBRANCA = "findOcorrenciaCobranca";
    public static final String CRIAR_ARQUIVO_REMESSA_FOLHA = "criarArquivoRemessaFolha";
    public static final String GET_RETORNO_FOLHA_CNAB = "getRetornoFolhaCnab";
    public static final String GET_ITENS_REMESSA_FOLHA_CNAB = "getItensRemessaFolhaCnab";
    public static final String IMPRIMIR_COMPROVANTE_PGTO_FOLHA = "imprimirComprovantePgtoFolha";
    public static final String DELETE_TITULO_FROM_ITEM_REMESSA_FOLHA_CNAB = "deleteTituloFromItemRemessaFolhaCnab";
    public static final String DELETE_ITEM_REMESSA_FOLHA_CNAB = "deleteItemRemessaFolhaCnab";

    /**
     * These constants cover the generic CNAB flows. The ones above cover payroll files and
     * collection occurrences.
     */
    public static final String FIND_CONFIGURACAO_CNAB_TO_TITULO = "findConfiguracaoCnabToTitulo";
    public static final String GERAR_REMESSA_PAGAMENTO = "gerarRemessaPagamento";
    public static final String GERAR_REMESSA_COBRANCA = "gerarRemessaCobranca";
    public static final String GERAR_RETORNO_COBRANCA = "gerarRetornoCobranca";
    public static final String GERAR_RETORNO_PAGAMENTO = "gerarRetornoPagamento";

    /**
     * Looks up a collection occurrence from the layout and code under the attribute keys
     * "layoutCobranca" and "codigo". A missing attribute reaches the utility as null.
     */
    public OcorrenciaRetornoCnab findOcorrenciaCobranca(CoreRequestContext request) throws IOException {
        LayoutCobranca layoutCobranca = (LayoutCobranca) request.getAttribute("layoutCobranca");
        String codigo = (String) request.getAttribute("codigo");
        return UtilityFinanceiro.findOcorrenciaCobranca(layoutCobranca, codigo);
    }

    /**
     * Writes the payroll remittance into the given File and returns nothing. The remittance is
     * read under the key "arquivoRemessaFolha", not "remessa" as in the payment flow.
     */
    public void criarArquivoRemessaFolha(CoreRequestContext request) throws IOException, ExceptionService {
        RemessaFolhaCnab remessaFolhaCnab = (RemessaFolhaCnab) request.getAttribute("arquivoRemessaFolha");
        File file = (File) request.getAttribute("file");
        UtilityRemessaCnab.criarArquivoRemessaFolha(file, remessaFolhaCnab);

    }

    /**
     * Parses a payroll return file for the given bank, layout and title type. The attribute key
     * here is "tipoTitulosFolha", with an s, while getItensRemessaFolhaCnab reads
     * "tipoTituloFolha", so callers must set the exact key each method reads.
     */
    public HashMap getRetornoFolhaCnab(CoreRequestContext request) throws IOException, FileNotFoundException, ExceptionService {
        CnabFolhaAtivos cnabFolhaAtivos = (CnabFolhaAtivos) request.getAttribute("cnabFolhaAtivos");
        File file = (File) request.getAttribute("file");
        LayoutFolhaPagamento layoutFolhaCnab = (LayoutFolhaPagamento) request.getAttribute("layoutFolhaCnab");
        Short tipoTitulosFolha = (Short) request.getAttribute("tipoTitulosFolha");
        EmpresaFinanceiro empresaFinanceiro = (EmpresaFinanceiro) request.getAttribute("empresaFinanceiro");
        return UtilityRetornoCnab.getRetornoFolhaCnab(cnabFolhaAtivos, file, layoutFolhaCnab, tipoTitulosFolha, empresaFinanceiro);
    }


    /**
     * Collects the payroll remittance items for a payment-date range and bank. The three Short
     * flags are passed through unchanged, so their meaning is decided by UtilCnabFolha.
     */
    public List getItensRemessaFolhaCnab(CoreRequestContext request) {
        Date dataPgtoInicial = (Date) request.getAttribute("dataPgtoInicial");
        Date dataPgtoFinal = (Date) request.getAttribute("dataPgtoFinal");
        CnabFolhaAtivos cnabFolhaAtivos = (CnabFolhaAtivos) request.getAttribute("cnabFolhaAtivos");
        Short tipoTituloFolha = (Short) request.getAttribute("tipoTituloFolha");
        Short tipoRemessaFolha = (Short) request.getAttribute("tipoRemessaFolha");
        Short buscarRejeitados = (Short) request.getAttribute("buscarRejeitados");
        // Both lists come from raw casts, so a list holding other element types only fails later,
        // when an element is used as the declared type.
        List<RemessaFolhaFechamentoPeriodo> fechamentos = (List) request.getAttribute("fechamentos");
        List<ItemRemessaFolhaCnab> listRemessaFolhaCnab = (List) request.getAttribute("listRemessaFolhaCnab");
        // The argument order differs from the reading order: listRemessaFolhaCnab goes before
        // fechamentos.
        return UtilCnabFolha.getItensRemessaFolhaCnab(dataPgtoInicial, dataPgtoFinal, cnabFolhaAtivos, tipoTituloFolha, tipoRemessaFolha, buscarRejeitados, listRemessaFolhaCnab, fechamentos);
    }

    /**
     * Builds a printable payment receipt from a payroll return file. The bank and layout are read
     * under the keys "banco" and "layout", not the keys getRetornoFolhaCnab uses for the same
     * types.
     */
    public JasperPrint imprimirComprovantePgtoFolha(CoreRequestContext request) throws ExceptionService, FileNotFoundException, IOException {
        File file = (File) request.getAttribute("file");
        CnabFolhaAtivos banco = (CnabFolhaAtivos) request.getAttribute("banco");
        LayoutFolhaPagamento layout = (LayoutFolhaPagamento) request.getAttribute("layout");
        HashMap parametros = (HashMap) request.getAttribute("parametros");
        return UtilityRetornoCnab.imprimirComprovantePgtoFolha(file, banco, layout, parametros);
    }


    /**
     * Passes the title id straight to the utility. A missing attribute arrives as null, and a
     * value of another type throws ClassCastException here.
     */
    public void deleteTituloFromItemRemessaFolhaCnab(CoreRequestContext request) {
        Long idTitulo = (Long) request.getAttribute("idTitulo");
        UtilCnabFolha.deleteTituloFromItemRemessaFolhaCnab(idTitulo);
    }

    /**
     * Same pattern as the method above, keyed by the remittance item id.
     */
    public void deleteItemRemessaFolhaCnab(CoreRequestContext request) {
        Long idItemRemessaFolhaCnab = (Long) request.getAttribute("idItemRemessaFolhaCnab");
        UtilCnabFolha.deleteItemRemessaFolhaCnab(idItemRemessaFolhaCnab);
    }

    /**
     * Fills in the CNAB configuration on each title of the request list and returns that same
     * list, with the titles changed in place. A null list throws NullPointerException at the loop,
     * and an empty list comes back unchanged.
     */
    public List<Titulo> findConfiguracaoCnabToTitulo(CoreRequestContext request) {
        List<Titulo> titulos = (List<Titulo>) request.getAttribute("titulos");
        for (Titulo titulo : titulos) {
            // One DAO query runs per title, so the cost grows linearly with the list size.
            ConfiguracaoCnab confCnab = CoreDAOFactory.getInstance().getDAORemessaCnabCobranca().findConfiguracaoCnabToTitulo(titulo);
            // A null lookup leaves any configuration the title already carries untouched, rather
            // than clearing it.
            if (confCnab != null) {
                titulo.setConfiguracaoCnab(confCnab);
            }
        }
        return titulos;
    }

    /**
     * Writes a payment remittance file. The bank comes from the remittance's own
     * InstituicaoValores, not from a separate attribute.
     */
    public void gerarRemessaPagamento(CoreRequestContext request) throws IOException, ExceptionCnab, ExceptionValidation, ExceptionService {
        RemessaCnabPagamento vo = (RemessaCnabPagamento) request.getAttribute("remessa");
        File file = (File) request.getAttribute("file");
        InstituicaoValores instValor = vo.getInstituicaoValores();
        RemessaPagamentoCnabInterface pagamento = null;
        // The layout is fixed at "240", so the selector always goes to
        // getInterfaceRemessaPagamento240. That call throws ExceptionCnab for any bank code
        // outside its eight cases before the chain below runs.
        pagamento = getInterfaceRemessaPagamento(instValor, "240");
        // Bank numbers are compared as three-digit strings with leading zeros, so "33" would not
        // match "033". A null bank number throws NullPointerException. Only these eight codes
        // produce a file; any other code ends in ExceptionCnab.
        if (instValor.getNrBanco().equals("341")){
            UtilityPagamentoCnab.geraArquivoPagamentoConformeBanco(file, "341", pagamento, vo);
        } else if (instValor.getNrBanco().equals("001")){
            UtilityPagamentoCnab.geraArquivoPagamentoConformeBanco(file, "001", pagamento, vo);
        } else if (instValor.getNrBanco().equals("237")){
            UtilityPagamentoCnab.geraArquivoPagamentoConformeBanco(file, "237", pagamento, vo);
        } else if (instValor.getNrBanco().equals("104")){
            UtilityPagamentoCnab.geraArquivoPagamentoConformeBanco(file, "104", pagamento, vo);
        } else if (instValor.getNrBanco().equals("033")) {
            UtilityPagamentoCnab.geraArquivoPagamentoConformeBanco(file, "033", pagamento, vo);
        } else if (instValor.getNrBanco().equals("041")) {
            UtilityPagamentoCnab.geraArquivoPagamentoConformeBanco(file, "041", pagamento, vo);
        } else if (instValor.getNrBanco().equals("399")) {
            UtilityPagamentoCnab.geraArquivoPagamentoConformeBanco(file, "399", pagamento, vo);
        } else if (instValor.getNrBanco().equals("756")) {
            UtilityPagamentoCnab.geraArquivoPagamentoConformeBanco(file, "756", pagamento, vo);
        } else {
            throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Writes a collection remittance. The first CNAB configuration found on the item titles
     * decides the layout, and with it the bank writer used for the whole file.
     */
    public void gerarRemessaCobranca(CoreRequestContext request) throws IOException, ExceptionCnab {
        RemessaCnabCobranca remessa = (RemessaCnabCobranca) request.getAttribute("arquivoRemessaCnab");
        File file = (File) request.getAttribute("file");
        Short tipoNumero = (Short) request.getAttribute("tipoNumero");
        RemessaRecebimentoCnabInterface recebimento = null;
        InstituicaoValores instValor = remessa.getInstituicaoValores();
        ConfiguracaoCnab configuracao = null;
        // Stops at the first item whose title has a configuration. Later items' configurations are
        // not checked or used. An item with a null bordero item or title throws
        // NullPointerException.
        for (ItemRemessaCnabCobranca itemRemessa : remessa.getItemRemessaCobranca()) {
            if (itemRemessa.getItemBordero().getTitulo().getConfiguracaoCnab() != null) {
                configuracao = itemRemessa.getItemBordero().getTitulo().getConfiguracaoCnab();
                break;
            }
        }
        // Reached when the remittance has no items or none of their titles has a configuration.
        if (configuracao == null) {
            throw new ExceptionCnab("Não foi encontrada nenhuma Configuração CNAB nos Títulos da Remessa. Operação cancelada!");
        }
        // This check also keeps a null layout out of the string switch in getInterfaceRecebimento,
        // where switching on null would throw NullPointerException.
        if (configuracao.getLayout() == null) {
            throw new ExceptionCnab("A Configuração CNAB não possui um Layout ou nenhum Título possui Configuração CNAB!");
        }
        // For example, layout "400" with bank "237" resolves to the Bradesco 400 writer. The same
        // bank with layout "240" resolves to the Bradesco 240 writer instead.
        recebimento = getInterfaceRecebimento(instValor, configuracao.getLayout());
        // The file is created before any build step, with the ".txt" extension and the
        // remittance's sequence number.
        recebimento.createFile(file, ".txt", remessa.getNumeroSequenciaArquivo(), configuracao);
        // The build calls follow the record order of a CNAB file: file header, batch header,
        // details, batch trailer, file trailer. The counter is reset after the file is created and
        // before the first record, and validation runs only after the last trailer.
        recebimento.resetCounter();
        recebimento.buildHeaderFile(remessa, configuracao);
        recebimento.buildHeaderPackage(remessa, configuracao);
        recebimento.buildDetail(remessa, tipoNumero, configuracao);
        recebimento.buildTrailerPackage(configuracao);
        recebimento.buildTrailerFile(configuracao);
        recebimento.validationBeforePrint();
    }

    /**
     * Chooses a collection remittance writer by layout, and only "240" and "400" lead to a writer.
     * "200" and "500" throw with a layout message.
     */
    private RemessaRecebimentoCnabInterface getInterfaceRecebimento(InstituicaoValores instValor, String layout) throws ExceptionCnab {
        switch (layout) {
            case "200":
                throw new ExceptionCnab("Layout 200 Bytes não suportado.");
            case "240":
                return getInterfaceRemessaRecebimento240(instValor);
            case "400":
                return getInterfaceRemessaRecebimento400(instValor);
            case "500":
                throw new ExceptionCnab("Layout 500 Bytes não suportado.");
            // Any other layout string also throws, but with the bank message rather than a layout
            // message.
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Reads a collection return file, settles the parsed entries and returns the summary built by
     * UtilityRecebimentoCnab. Unlike the remittance flow, the layout here comes from the file
     * itself, not from a configuration.
     */
    public HashMap gerarRetornoCobranca(CoreRequestContext request) throws IOException, ExceptionCnab, ExceptionService {
        File file = (File) request.getAttribute("file");
        EmpresaFinanceiro empresaFinanceiro = (EmpresaFinanceiro) request.getAttribute("empresaFinanceiro");
        OpcoesFinanceiras opcoesFinanceiras = (OpcoesFinanceiras) request.getAttribute("opcoesFinanceiras");
        InstituicaoValores instValor = (InstituicaoValores) request.getAttribute("instValor");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        EmpresaContabilidade empresaContabilidade = (EmpresaContabilidade) request.getAttribute("empresaContabilidade");
        Short agruparBaixas = (Short) request.getAttribute("agruparBaixas");
        Date dataBaixa = (Date) request.getAttribute("dataBaixa");
        Short gerarTituloAntecipado = (Short) request.getAttribute("gerarTituloAntecipado");
        // The detected layout string feeds the same "240"/"400" dispatch used for remittances.
        String layout = UtilityArquivoCnab.getLayoutArquivoCnab(file);
        RetornoRecebimentoCnabInterface retornoRecebimento = getInterfaceRetornoRecebimento(instValor, layout);
        retornoRecebimento.createBufferedReader(file);
        retornoRecebimento.resetVariables();
        // The reader is opened and reset before the bank check, and the file is only parsed when
        // it matches instValor. A mismatch throws without anything being parsed or updated.
        if (retornoRecebimento.isBankValid(instValor)) {
            retornoRecebimento.readFile(opcoesFinanceiras);
        } else {
            throw new ExceptionCnab("O arquivo informado não confere com o Banco selecionado");
        }
        List<RetornoRecebimentoCnab> listRetorno = retornoRecebimento.getList();
        // The parsed list is updated first, taking gerarTituloAntecipado into account, and the
        // summary is built from that same list afterwards, so the order of these two calls
        // matters.
        UtilityRecebimentoCnab.updateRetornoRecebimentoCnab(listRetorno, instValor, gerarTituloAntecipado);
        HashMap retornoCobranca = UtilityRecebimentoCnab.getRetornoCobranca(listRetorno, empresaFinanceiro, empresa, agruparBaixas, dataBaixa, instValor, empresaContabilidade);
        return retornoCobranca;
    }

    private RetornoRecebimentoCnabInterface getInterfaceRetornoRecebimento(InstituicaoValores instValor, String layout) throws ExceptionCnab {
        switch (layout) {
            case "200":
                throw new ExceptionCnab("Layout 200 Bytes não suportado.");
            case "240":
                return getInterfaceRetornoRecebimento240(instValor);
            case "400":
                return getInterfaceRetornoRecebimento400(instValor);
            case "500":
                throw new ExceptionCnab("Layout 500 Bytes não suportado.");
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Supports the same eight banks as the 400-byte remittance writer, including 422 and 707,
     * which the 240-byte selectors lack. A null bank number throws NullPointerException from the
     * switch.
     */
    private RetornoRecebimentoCnabInterface getInterfaceRetornoRecebimento400(InstituicaoValores instValor)
            throws ExceptionCnab {
        switch (instValor.getNrBanco()) {
            case "237":
                return CoreCnabRetornoFactory.getFactory().getRetornoBradescoRecebimento400();
            case "756":
                return CoreCnabRetornoFactory.getFactory().getRetornoSicoobRecebimento400();
            case "041":
                return CoreCnabRetornoFactory.getFactory().getRetornoBanrisulRecebimento400();
            case "341":
                return CoreCnabRetornoFactory.getFactory().getRetornoItauRecebimento400();
            case "033":
                return CoreCnabRetornoFactory.getFactory().getRetornoSantanderRecebimento400();
            case "001":
                return CoreCnabRetornoFactory.getFactory().getRetornoBancoBrasilRecebimento400();
            case "422":
                return CoreCnabRetornoFactory.getFactory().getRetornoSafraRecebimento400();
            case "707":
                return CoreCnabRetornoFactory.getFactory().getRetornoDaycovalRecebimento400();
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Covers six banks. For example, bank "341" or "041" with a 240-byte return file ends in
     * ExceptionCnab here, although both have 400-byte readers.
     */
    private RetornoRecebimentoCnabInterface getInterfaceRetornoRecebimento240(InstituicaoValores instValor)
            throws ExceptionCnab {
        switch (instValor.getNrBanco()) {
            case "104":
                return CoreCnabRetornoFactory.getFactory().getRetornoCaixaRecebimento240();
            case "001":
                return CoreCnabRetornoFactory.getFactory().getRetornoBancoBrasilRecebimento240();
            case "399":
                return CoreCnabRetornoFactory.getFactory().getRetornoHsbcRecebimento240();
            case "033":
                return CoreCnabRetornoFactory.getFactory().getRetornoSantanderRecebimento240();
            case "756":
                return CoreCnabRetornoFactory.getFactory().getRetornoSicoobRecebimento240();
            case "237":
                return CoreCnabRetornoFactory.getFactory().getRetornoBradecoRecebimento240();
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Only "240" yields a payment writer. Every other listed size throws with its own message, and
     * unlisted values throw with the bank message.
     */
    private RemessaPagamentoCnabInterface getInterfaceRemessaPagamento(InstituicaoValores instValor, String layout)
            throws ExceptionCnab {
        switch (layout) {
            case "150":
                throw new ExceptionCnab("Layout 150 Bytes não suportado.");
            case "200":
                throw new ExceptionCnab("Layout 200 Bytes não suportado.");
            case "240":
                return getInterfaceRemessaPagamento240(instValor);
            case "400":
                throw new ExceptionCnab("Layout 400 Bytes não suportado.");
            case "500":
                throw new ExceptionCnab("Layout 500 Bytes não suportado.");
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Covers the same eight bank codes that the if-chain in gerarRemessaPagamento passes on to
     * UtilityPagamentoCnab.
     */
    private RemessaPagamentoCnabInterface getInterfaceRemessaPagamento240(InstituicaoValores instValor)
            throws ExceptionCnab {
        switch (instValor.getNrBanco()) {
            case "001":
                return CoreCnabRemessaFactory.getFactory().getRemessaBancoBrasilPagamento240();
            case "041":
                return CoreCnabRemessaFactory.getFactory().getRemessaBanrisulPagamento240();
            case "237":
                return CoreCnabRemessaFactory.getFactory().getRemessaBradescoPagamento240();
            case "104":
                return CoreCnabRemessaFactory.getFactory().getRemessaCaixaPagamento240();
            case "399":
                return CoreCnabRemessaFactory.getFactory().getRemessaHsbcPagamento240();
            case "341":
                return CoreCnabRemessaFactory.getFactory().getRemessaItauPagamento240();
            case "033":
                return CoreCnabRemessaFactory.getFactory().getRemessaSantanderPagamento240();
            case "756":
                return CoreCnabRemessaFactory.getFactory().getRemessaSicoobPagamento240();
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Has no cases, so every bank code throws ExceptionCnab, and a null code throws
     * NullPointerException.
     */
    private RemessaPagamentoCnabInterface getInterfaceRemessaPagamento150(InstituicaoValores instValor)
            throws ExceptionCnab {
        switch (instValor.getNrBanco()) {
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * This bank list mirrors getInterfaceRetornoRecebimento400, so a bank that can send a 400-byte
     * collection remittance can also have its return read.
     */
    private RemessaRecebimentoCnabInterface getInterfaceRemessaRecebimento400(InstituicaoValores instValor)
            throws ExceptionCnab {
        switch (instValor.getNrBanco()) {
            case "237":
                return CoreCnabRemessaFactory.getFactory().getRemessaBradescoRecebimento400();
            case "756":
                return CoreCnabRemessaFactory.getFactory().getRemessaSicoobRecebimento400();
            case "041":
                return CoreCnabRemessaFactory.getFactory().getRemessaBanrisulRecebimento400();
            case "341":
                return CoreCnabRemessaFactory.getFactory().getRemessaItauRecebimento400();
            case "033":
                return CoreCnabRemessaFactory.getFactory().getRemessaSantanderRecebimento400();
            case "001":
                return CoreCnabRemessaFactory.getFactory().getRemessaBancoBrasilRecebimento400();
            case "422":
                return CoreCnabRemessaFactory.getFactory().getRemessaSafraRecebimento400();
            case "707":
                return CoreCnabRemessaFactory.getFactory().getRemessaDaycovalRecebimento400();
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Mirrors getInterfaceRetornoRecebimento240. Bank "756" maps to the factory method spelled
     * getRemessaSicooRecebimento240.
     */
    private RemessaRecebimentoCnabInterface getInterfaceRemessaRecebimento240(InstituicaoValores instValor)
            throws ExceptionCnab {
        switch (instValor.getNrBanco()) {
            case "104":
                return CoreCnabRemessaFactory.getFactory().getRemessaCaixaRecebimento240();
            case "001":
                return CoreCnabRemessaFactory.getFactory().getRemessaBancoBrasilRecebimento240();
            case "399":
                return CoreCnabRemessaFactory.getFactory().getRemessaHsbcRecebimento240();
            case "033":
                return CoreCnabRemessaFactory.getFactory().getRemessaSantanderRecebimento240();
            case "756":
                return CoreCnabRemessaFactory.getFactory().getRemessaSicooRecebimento240();
            case "237":
                return CoreCnabRemessaFactory.getFactory().getRemessaBradescoRecebimento240();
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Reads a payment return file in the same open, reset, bank-check, parse, update and summarize
     * order as gerarRetornoCobranca. It reads fewer attributes: there are no financial options,
     * accounting company or advance-title flag.
     */
    public HashMap gerarRetornoPagamento(CoreRequestContext request) throws IOException, ExceptionCnab, ExceptionService {
        File file = (File) request.getAttribute("file");
        EmpresaFinanceiro empresaFinanceiro = (EmpresaFinanceiro) request.getAttribute("empresaFinanceiro");
        InstituicaoValores instValor = (InstituicaoValores) request.getAttribute("instValor");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Short agruparBaixas = (Short) request.getAttribute("agruparBaixas");
        Date dataBaixa = (Date) request.getAttribute("dataBaixa");
        String layout = UtilityArquivoCnab.getLayoutArquivoCnab(file);
        RetornoPagamentoCnabInterface retornoPagto = getInterfaceRetornoPagamento(instValor, layout);
        retornoPagto.createBufferedReader(file);
        retornoPagto.resetVariables();
        if (retornoPagto.isBankValid(instValor)) {
            // The parser takes the company's financial settings here, where the collection reader
            // takes OpcoesFinanceiras.
            retornoPagto.readFile(empresaFinanceiro);
        } else {
            throw new ExceptionCnab("O arquivo informado não confere com o Banco selecionado");
        }
        List<RetornoPagamentoCnab> listRetorno = retornoPagto.getList();
        // Updates the parsed entries before the summary is built from them, and the bank is not
        // passed to either call.
        UtilityPagamentoCnab.updateRetornoPagamentoCnab(listRetorno);
        HashMap retornoPagamento = UtilityPagamentoCnab.getRetornoPagamento(listRetorno, empresaFinanceiro, empresa, agruparBaixas, dataBaixa);
        return retornoPagamento;
    }

    /**
     * Same shape as getInterfaceRemessaPagamento. A file detected as 400-byte is rejected here
     * even though 400-byte collection readers exist.
     */
    private RetornoPagamentoCnabInterface getInterfaceRetornoPagamento(InstituicaoValores instValor, String layout)
            throws ExceptionCnab {
        switch (layout) {
            case "150":
                throw new ExceptionCnab("Layout 150 Bytes não suportado.");
            case "200":
                throw new ExceptionCnab("Layout 200 Bytes não suportado.");
            case "240":
                return getInterfaceRetornoPagamento240(instValor);
            case "400":
                throw new ExceptionCnab("Layout 400 Bytes não suportado.");
            case "500":
                throw new ExceptionCnab("Layout 500 Bytes não suportado.");
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Covers the same eight bank codes as the 240-byte payment writer, so every bank that can send
     * a payment remittance can also have its return read.
     */
    private RetornoPagamentoCnabInterface getInterfaceRetornoPagamento240(InstituicaoValores instValor)
            throws ExceptionCnab {
        switch (instValor.getNrBanco()) {
            case "001":
                return CoreCnabRetornoFactory.getFactory().getRetornoBancoBrasilPagamento240();
            case "041":
                return CoreCnabRetornoFactory.getFactory().getRetornoBanrisulPagamento240();
            case "237":
                return CoreCnabRetornoFactory.getFactory().getRetornoBradescoPagamento240();
            case "104":
                return CoreCnabRetornoFactory.getFactory().getRetornoCaixaPagamento240();
            case "399":
                return CoreCnabRetornoFactory.getFactory().getRetornoHsbcPagamento240();
            case "341":
                return CoreCnabRetornoFactory.getFactory().getRetornoItauPagamento240();
            case "033":
                return CoreCnabRetornoFactory.getFactory().getRetornoSantanderPagamento240();
            case "756":
                return CoreCnabRetornoFactory.getFactory().getRetornoSicoobPagamento240();
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }

    /**
     * Like getInterfaceRemessaPagamento150, it has only a default branch, so any bank code ends in
     * ExceptionCnab.
     */
    private RetornoPagamentoCnabInterface getInterfaceRetornoPagamento150(InstituicaoValores instValor)
            throws ExceptionCnab {
        switch (instValor.getNrBanco()) {
            default:
                throw new ExceptionCnab("Banco não suportado.");
        }
    }
}
