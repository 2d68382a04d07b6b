package selverio.service.impl.financeiro.utility;

import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.ItemRemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.RemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.Titulo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import selverio.dao.CoreGenericDAO;
import selverio.exceptions.ExceptionService;
import selverio.exceptions.ExceptionValidation;
import selverio.service.CoreService;
import selverio.service.impl.financeiro.cnabnovo.exceptions.ExceptionCnab;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;
import selverio.service.impl.financeiro.cnabnovo.model.RetornoPagamentoCnab;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Writes payment remittance files and settles the titles a payment return file reports paid.
 */
public class UtilityPagamentoCnab {

    /**
     * Writes the remittance into the folder file with the bank's writer: the file header, one
     * batch per forma de lançamento in the order the items bring them, each written from a copy
     * of the remittance holding only its items, then the file trailer. The CNAB configuration is
     * the first one found on the items' titles.
     */
    public static void geraArquivoPagamentoConformeBanco(File file, String banco, RemessaPagamentoCnabInterface pagamento, RemessaCnabPagamento remessa) throws IOException, ExceptionCnab, ExceptionValidation, ExceptionService {
        ConfiguracaoCnab configuracao = null;
        Map<String, List<ItemRemessaCnabPagamento>> lotes = new LinkedHashMap<>();
        for (ItemRemessaCnabPagamento item : remessa.getItemRemessaPagamento()) {
            if (configuracao == null) {
                configuracao = item.getItemBordero().getItemLiberacao().getTitulo().getConfiguracaoCnab();
            }
            lotes.computeIfAbsent(item.getItemBordero().getFormaLancamento().getCodigo(), k -> new ArrayList<>()).add(item);
        }
        if (configuracao == null) {
            throw new ExceptionCnab("Não foi encontrada nenhuma Configuração CNAB nos Títulos da Remessa. Operação cancelada!");
        }
        pagamento.dataValidationBeforeGetStarted(remessa);
        pagamento.createFile(file, ".REM", remessa.getNumeroSequenciaArquivo());
        pagamento.resetCounter();
        pagamento.buildHeaderFile(remessa);
        for (List<ItemRemessaCnabPagamento> itens : lotes.values()) {
            RemessaCnabPagamento lote = new RemessaCnabPagamento();
            try {
                PropertyUtils.copyProperties(lote, remessa);
            } catch (ReflectiveOperationException e) {
                throw new ExceptionService(e);
            }
            lote.setItemRemessaPagamento(itens);
            pagamento.resetCounter();
            pagamento.resetValorTotal();
            pagamento.buildHeaderPackage(lote, itens.get(0));
            pagamento.buildDetail(lote, configuracao);
            pagamento.buildTrailerPackge(lote, itens.get(0));
        }
        pagamento.buildTrailerFile();
        pagamento.validationBeforePrint();
    }

    /**
     * Finds each record's title by the number the company sent; status 1 when the occurrence
     * lets it be settled.
     */
    public static void updateRetornoPagamentoCnab(List<RetornoPagamentoCnab> list) throws ExceptionService {
        for (RetornoPagamentoCnab r : list) {
            r.setTitulo(UtilityArquivoCnab.buscarTituloPagamento(r.getNrTitulo()));
            boolean baixar = r.getTitulo() != null && UtilityArquivoCnab.verificarSeTituloPodeSerBaixadoPeloCodOcorrenciaRetornoPagamento(r.getCodOcorrencia1());
            r.setStatus(baixar ? 1 : 0);
        }
    }

    /**
     * Records every occurrence and settles the records of status 1 whose title still has a
     * balance, on dataBaixa or else the payment date; with agruparBaixas 1 in one group, otherwise
     * one group a title. Returns the saved groups under "gruposDeBaixa", the titles under
     * "titulosBaixados" and the other records under "naoBaixados".
     */
    public static HashMap getRetornoPagamento(List<RetornoPagamentoCnab> list, EmpresaFinanceiro empresaFinanceiro, Empresa empresa, Short agruparBaixas, Date dataBaixa) throws ExceptionService {
        List<GrupoDeBaixa> grupos = new ArrayList<>();
        List<Titulo> baixados = new ArrayList<>();
        List<RetornoPagamentoCnab> naoBaixados = new ArrayList<>();
        GrupoDeBaixa grupo = null;
        for (RetornoPagamentoCnab r : list) {
            Titulo titulo = r.getTitulo();
            UtilityFinanceiro.registrarOcorrencia(titulo, r.getNrNossoNumero(), r.getDataPagamento(), r.getCodOcorrencia1(), r.getMsgOcorrencia1(), r.getValorBaixa());
            if (Integer.valueOf(1).equals(r.getStatus()) && UtilityArquivoCnab.findSaldoTitulo(titulo) > 0) {
                if (grupo == null || !Short.valueOf((short) 1).equals(agruparBaixas)) {
                    grupo = UtilityFinanceiro.novoGrupoDeBaixa(empresa, dataBaixa != null ? dataBaixa : r.getDataPagamento(), (short) 0);
                    grupos.add(grupo);
                }
                UtilityFinanceiro.baixarTitulo(grupo, titulo, r.getValorBaixa(), 0.0, 0.0);
                baixados.add(titulo);
            } else {
                naoBaixados.add(r);
            }
        }
        HashMap ret = new HashMap();
        ret.put("gruposDeBaixa", CoreService.simpleSaveCollection(new CoreGenericDAO(GrupoDeBaixa.class), grupos));
        ret.put("titulosBaixados", baixados);
        ret.put("naoBaixados", naoBaixados);
        return ret;
    }
}
