package selverio.service.impl.financeiro.utility;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.InstituicaoValores;
import com.touchcomp.basementor.model.vo.OcorrenciaRetornoCnab;
import com.touchcomp.basementor.model.vo.RetornoCnabCobranca;
import com.touchcomp.basementor.model.vo.RetornoCnabCobrancaTitulosNaoBaixados;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.dao.CoreGenericDAO;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreService;
import selverio.service.impl.financeiro.cnabnovo.model.RetornoRecebimentoCnab;

/**
 * Matches the records of a collection return file to their titles and settles the paid ones.
 */
public class UtilityRecebimentoCnab {

    /**
     * Finds each record's boleto by its nosso número in the bank, or else its title by the number
     * the company sent, and the occurrence of its movement code in the bank's collection layouts.
     * A record is settled only when its occurrence says so and its nosso número is not on two
     * active boletos. gerarTituloAntecipado is not used here.
     */
    public static void updateRetornoRecebimentoCnab(List<RetornoRecebimentoCnab> list, InstituicaoValores instValor, Short gerarTituloAntecipado) throws ExceptionService {
        for (RetornoRecebimentoCnab r : list) {
            BoletoTitulo boleto = UtilityArquivoCnab.buscarTituloNossoNumero(r.getNrNossoNumero(), instValor.getNrBanco());
            Titulo titulo = boleto != null ? boleto.getTitulo() : UtilityArquivoCnab.buscarTituloCobranca(r.getNrTitulo());
            r.setBoletoTitulo(boleto);
            r.setTitulo(titulo);
            BaseCriteria b = BaseCriteria.create(OcorrenciaRetornoCnab.class);
            b.and().equal("layoutCobranca.instituicaoValores", instValor).equal("codigo", r.getCodMovRetorno());
            OcorrenciaRetornoCnab ocorrencia = (OcorrenciaRetornoCnab) CoreDAOFactory.getInstance().getDAOOcorrenciaRetornoCnab().executeSearchUniqueResult(b);
            r.setDescMovRet(ocorrencia != null ? ocorrencia.getDescricao() : "Ocorrência " + r.getCodMovRetorno() + " não cadastrada");
            r.setBaixarPeloMovRetorno(ocorrencia != null && Short.valueOf((short) 1).equals(ocorrencia.getBaixarTitulo()));
            if (titulo != null) {
                r.setValorTitulo(titulo.getValor());
                r.setSaldoAtualTitulo(UtilityArquivoCnab.findSaldoTitulo(titulo));
                if (UtilityArquivoCnab.existeBoletoDuplicado(r.getNrNossoNumero(), instValor, titulo)) {
                    r.setBaixarPeloMovRetorno(Boolean.FALSE);
                    r.setDescMovRet(r.getDescMovRet() + " - Nosso número em mais de um boleto");
                }
            }
            r.setStatus(titulo != null && r.getBaixarPeloMovRetorno() ? 1 : 0);
        }
    }

    /**
     * Records every occurrence, and settles each record of status 1 whose title still has a
     * balance, on dataBaixa or else the record's date. With agruparBaixas 1 all write-offs go in
     * one group, otherwise one group a title; each group gets its RetornoCnabCobranca. The others
     * are kept as titles not settled. Returns them under "retornos", "titulosBaixados" and
     * "titulosNaoBaixados".
     */
    public static HashMap getRetornoCobranca(List<RetornoRecebimentoCnab> list, EmpresaFinanceiro empresaFinanceiro, Empresa empresa, Short agruparBaixas, Date dataBaixa, InstituicaoValores instValor, EmpresaContabilidade empresaContabilidade) throws ExceptionService {
        List<RetornoCnabCobranca> retornos = new ArrayList<>();
        List<Titulo> baixados = new ArrayList<>();
        List<RetornoCnabCobrancaTitulosNaoBaixados> naoBaixados = new ArrayList<>();
        GrupoDeBaixa grupo = null;
        for (RetornoRecebimentoCnab r : list) {
            Titulo titulo = r.getTitulo();
            UtilityFinanceiro.registrarOcorrencia(titulo, r.getNrNossoNumero(), r.getDataOcorrencia(), r.getCodMovRetorno(), r.getDescMovRet(), r.getValorBaixa());
            if (Integer.valueOf(1).equals(r.getStatus()) && r.getSaldoAtualTitulo() > 0) {
                if (grupo == null || !Short.valueOf((short) 1).equals(agruparBaixas)) {
                    grupo = UtilityFinanceiro.novoGrupoDeBaixa(empresa, dataBaixa != null ? dataBaixa : r.getDataOcorrencia(), (short) 1);
                    RetornoCnabCobranca retorno = new RetornoCnabCobranca();
                    retorno.setEmpresa(empresa);
                    retorno.setDataCadastro(new Date());
                    retorno.setGrupoBaixa(grupo);
                    retornos.add(retorno);
                }
                UtilityFinanceiro.baixarTitulo(grupo, titulo, r.getValorBaixa(), r.getValorJuros(), r.getValorDesconto());
                baixados.add(titulo);
            } else {
                RetornoCnabCobrancaTitulosNaoBaixados nao = new RetornoCnabCobrancaTitulosNaoBaixados();
                nao.setTitulo(titulo);
                nao.setNossoNumero(r.getNrNossoNumero());
                nao.setMotivo(titulo == null ? "Título não encontrado" : r.getDescMovRet());
                naoBaixados.add(nao);
            }
        }
        for (int i = 0; i < retornos.size(); i++) {
            RetornoCnabCobranca retorno = retornos.get(i);
            retorno.setGrupoBaixa((GrupoDeBaixa) CoreService.simpleSave(new CoreGenericDAO(GrupoDeBaixa.class), retorno.getGrupoBaixa()));
            retornos.set(i, (RetornoCnabCobranca) CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOArquivoRetornoCnab(), retorno));
        }
        HashMap ret = new HashMap();
        ret.put("retornos", retornos);
        ret.put("titulosBaixados", baixados);
        ret.put("titulosNaoBaixados", CoreService.simpleSaveCollection(CoreDAOFactory.getInstance().getDAORetornoCnabCobrancaTitulosNaoBaixados(), naoBaixados));
        return ret;
    }
}
