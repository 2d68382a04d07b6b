/*
 * Collects the NFC-e notes and drawer movements of one fiscal cash control. When the control is
 * closed, it also turns the control's card and cash payments into receivable titles and bank
 * movements. The three find queries split the control's payment rows by note status into
 * authorized, cancelled or denied, and all other statuses; a native query lists the drawer
 * movements. The generation entry point sums payments per group through getPagamentos. It sends
 * each card group to one of four title builders, folds every cash group into one bank movement,
 * and adds a movement for any cash difference. Due dates come from helpers that step past the
 * weekday codes 7 and 1 and past holidays looked up through the holiday service.
 */
package selverio.service.impl.nfce;

import com.touchcomp.basementor.constants.enums.nfe.EnumConstNFeStatus;
import com.touchcomp.basementor.constants.enums.nfe.EnumConstNFeTipoPagNFe;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.ContraPartMovimentoBancario;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ItemModeloLancBancario;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.MeioPagamento;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.NFCeControleCaixa;
import com.touchcomp.basementor.model.vo.NFCeOpcoes;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.TipoBandeiraTEF;
import com.touchcomp.basementor.model.vo.TipoPagamentoNFe;
import com.touchcomp.basementor.model.vo.Titulo;

import contatocore.util.ContatoDateUtil;
import contatocore.util.ContatoFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

/**
 * Keeps no state apart from the logger. Every query runs on the session that CoreBdUtil returns.
 * The generation methods return their results and also write the movements they build onto the
 * control object they are given.
 */
class UtilNFCeControleCaixa {

	/**
	 * Only existeFeriado uses it, to log a failed holiday lookup instead of passing the error on.
	 */
	Logger logger = Logger.getLogger(this.getClass());

	/**
	 * Returns one row per payment of each note in the control whose status is authorized or
	 * authorized out of time, ordered by note number. Each row is a map keyed by the select
	 * aliases. A note paid two ways therefore gives two rows that repeat its number and gross
	 * total. CANCELADO and STATUS both hold the raw status value.
	 */
	public List findNFCeAutorizadasByControleCaixa(NFCeControleCaixa nfceControleCaixa) {
		String hql = "select nfcePag.valor                              as VALOR, "
				+ " nfcePag.valorTroco                                  as VALOR_TROCO, "
				+ " nfcePag.meioPagamento.descricao                     as FORMA_PAGAMENTO, "
				+ "nfce.numero                                         as NR_COO, "
				+ "nfce.totalizadores.valorTotalBruto                  as VALOR_TOTAL_BRUTO, "
				+ " nfce.dataEmissao                                    as DATA_EMISSAO, "
				+ " nfce.status                                         as CANCELADO, "
				+ " nfcePag.tipoPagamentoNFe.codigo                     as TIPO_PAGAMENTO , "
				+ "nfce.status                                         as STATUS, "
				+ " nfcePag.permitirTEF                                 as PERMITIR_TEF "
				+ " from NFCe nfce "
				+ " inner join  nfce.pagamentos nfcePag "
				+ " inner join nfcePag.nfce nfce "
				+ " where nfce.nfCeControleCaixa = :nfceControleCaixa "
				+ " and (nfce.status = :autorizada "
				+ " or nfce.status = :autorizadaForaPrazo) order by nfce.numero";

		Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
		q.setEntity("nfceControleCaixa", nfceControleCaixa);
		q.setInteger("autorizada", EnumConstNFeStatus.AUTORIZADA.getValue());
		q.setInteger("autorizadaForaPrazo", EnumConstNFeStatus.AUTORIZADA_FORA_PRAZO.getValue());
		// Makes each row a map from alias to value, so callers read entries such as VALOR by name
		// rather than by array position. Renaming an alias changes the keys they must use.
		q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
		return q.list();		
	}	
	
	/**
	 * Same columns, row shape and ordering as the authorized query, but limited to notes that are
	 * cancelled, cancelled out of time, or in either of the two denial statuses. Denied notes are
	 * therefore reported together with cancelled ones.
	 */
	public List findNFCeCanceladasByControleCaixa(NFCeControleCaixa nfceControleCaixa) {
		String hql = "select nfcePag.valor                              as VALOR, "
				+ " nfcePag.valorTroco                                  as VALOR_TROCO, "
				+ " nfcePag.meioPagamento.descricao                     as FORMA_PAGAMENTO, "
				+ "nfce.numero                                         as NR_COO, "
				+ "nfce.totalizadores.valorTotalBruto                  as VALOR_TOTAL_BRUTO, "
				+ " nfce.dataEmissao                                    as DATA_EMISSAO, "
				+ " nfce.status                                         as CANCELADO, "
				+ " nfcePag.tipoPagamentoNFe.codigo                     as TIPO_PAGAMENTO , "
				+ "nfce.status                                         as STATUS, "
				+ " nfcePag.permitirTEF                                 as PERMITIR_TEF "
				+ " from NFCe nfce "
				+ " inner join  nfce.pagamentos nfcePag "
				+ " inner join nfcePag.nfce nfce "
				+ " where nfce.nfCeControleCaixa = :nfceControleCaixa "
				+ " and (nfce.status = :cancelada"
				+ " or nfce.status = :canceladaForaPrazo "
				+ " or nfce.status = :denegada"
				+ " or nfce.status = :denegadaSefaz) order by nfce.numero";

		Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
		q.setEntity("nfceControleCaixa", nfceControleCaixa);
		q.setInteger("cancelada", EnumConstNFeStatus.CANCELADA.getValue());
		q.setInteger("canceladaForaPrazo", EnumConstNFeStatus.CANCELADA_FORA_DO_PRAZO.getValue());
		q.setInteger("denegada", EnumConstNFeStatus.DENEGADA.getValue());
		q.setInteger("denegadaSefaz", EnumConstNFeStatus.REJ_NFE_DENEGADA_SEFAZ.getValue());
		q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
		return q.list();		
	}		

	/**
	 * Takes the complement of the two previous queries: payment rows of notes whose status is none
	 * of the six values bound below. Because SQL's <> never matches null, each payment of a note
	 * with a non-null status lands in exactly one of the three lists.
	 */
	public List findNFCeRejeitadasByControleCaixa(NFCeControleCaixa nfceControleCaixa) {
		String hql = "select nfcePag.valor                              as VALOR, "
				+ " nfcePag.valorTroco                                  as VALOR_TROCO, "
				+ " nfcePag.meioPagamento.descricao                     as FORMA_PAGAMENTO, "
				+ "nfce.numero                                         as NR_COO, "
				+ "nfce.totalizadores.valorTotalBruto                  as VALOR_TOTAL_BRUTO, "
				+ " nfce.dataEmissao                                    as DATA_EMISSAO, "
				+ " nfce.status                                         as CANCELADO, "
				+ " nfcePag.tipoPagamentoNFe.codigo                     as TIPO_PAGAMENTO , "
				+ "nfce.status                                         as STATUS, "
				+ " nfcePag.permitirTEF                                 as PERMITIR_TEF "
				+ " from NFCe nfce "
				+ " inner join  nfce.pagamentos nfcePag "
				+ " inner join nfcePag.nfce nfce "
				+ " where nfce.nfCeControleCaixa = :nfceControleCaixa "
				+ " and nfce.status <> :autorizada "
				+ " and nfce.status <> :autorizadaForaPrazo "
				+ " and nfce.status <> :cancelada "
				+ " and nfce.status <> :canceladaForaPrazo "
				+ " and nfce.status <> :denegada "
				+ " and nfce.status <> :denegadaSefaz "
				+ " order by nfce.numero";

		Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
		q.setEntity("nfceControleCaixa", nfceControleCaixa);
		q.setInteger("autorizada", EnumConstNFeStatus.AUTORIZADA.getValue());
		q.setInteger("autorizadaForaPrazo", EnumConstNFeStatus.AUTORIZADA_FORA_PRAZO.getValue());
		q.setInteger("cancelada", EnumConstNFeStatus.CANCELADA.getValue());
		q.setInteger("canceladaForaPrazo", EnumConstNFeStatus.CANCELADA_FORA_DO_PRAZO.getValue());
		q.setInteger("denegada", EnumConstNFeStatus.DENEGADA.getValue());
		q.setInteger("denegadaSefaz", EnumConstNFeStatus.REJ_NFE_DENEGADA_SEFAZ.getValue());		
		q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
		return q.list();
	}

	/**
	 * Native SQL over the drawer movement table, joined to the control by its identifier. It
	 * returns the date, type, value and id of each movement as alias-keyed maps, and distinct
	 * drops rows that are identical in all four columns.
	 */
	public List findSangriasSuprimentosByControleCaixa(NFCeControleCaixa nfceControleCaixa) {
		String sql = "select distinct nMov.data_Movimento AS DATA_MOVIMENTO,  nMov.tipo_Movimento          AS TIPO_MOVIMENTO,  nMov.valor                   AS VALOR,  nMov.id_nfce_movimento_caixa AS ID_MOVIMENTO_CAIXA  from NFCe_Movimento_Caixa nMov  inner join nfce_controle_caixa cc on cc.id_nfce_controle_caixa = nMov.id_controle_caixa  where cc.id_nfce_controle_caixa = :idControleCaixa ";
		Query q = CoreBdUtil.getInstance().getSession().createSQLQuery(sql);
		q.setLong("idControleCaixa", nfceControleCaixa.getIdentificador());
		q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
		return q.list();
	}

	/**
	 * Builds the financial records for a closing control. It returns a map whose TITULOS key holds
	 * every card title. MOVIMENTO_BANCARIO_DIFERENCA_CAIXA holds the difference movement or null.
	 * MOVIMENTO_BANCARIO is present only when a cash group was processed. The movements are also
	 * set on nfceControleCaixa, so the caller sees them on both. A failed TEF lookup or a missing
	 * difference model throws and ends the run partway.
	 */
	public HashMap gerarTitulosCartaoDebitoCreditoAndMovimentoFinanceiroDinheiro(NFCeControleCaixa nfceControleCaixa, NFCeOpcoes opcoesNFCe, Double valorDiferencaCaixa, Double valorRemanescenteCaixa, Double valorSuprimento, Double valorSangria, Double valorDiferencaDinheiro) throws ExceptionService, ExceptionDatabase {
		HashMap movimentos = new HashMap();
		// Each element is one summed payment group whose ids getPagamentos has already replaced
		// with loaded entities. The keys read below must match the ones that method writes.
		List pagamentos = getPagamentos(nfceControleCaixa);
		List<Titulo> titulos = new ArrayList<Titulo>();
		for (Object o : pagamentos) {
			HashMap h = (HashMap) o;
			CondicoesPagamento cp = (CondicoesPagamento) h.get("CONDICAO_PAGAMENTO");
			Date dataEmissao = (Date) h.get("DATA_EMISSAO");
			Empresa empresa = (Empresa) h.get("EMPRESA");
			Double valor = (Double) h.get("VALOR");
			String tipo = (String) h.get("TIPO");
			Short permitirTEF = (Short) h.get("PERMITIR_TEF");
			MeioPagamento meioPagamento = (MeioPagamento) h.get("MEIO_PAGAMENTO");
			// Card titles are made only when this option is 1. The payment type code together with
			// permitirTEF picks the builder. Without TEF, the payment method's credenciadora
			// becomes the title's person. With TEF, the person, rate and date rules come from the
			// TipoBandeiraTEF found for the type and code. A permitirTEF other than 0 or 1 adds no
			// title.
			if (opcoesNFCe.getGerarTitulosDebitoCredito().shortValue() == 1) {
				if (meioPagamento.getTipoPagamentoNFe().getCodigo().equals(EnumConstNFeTipoPagNFe.CARTAO_DEBITO.getCodigo()) && permitirTEF.equals((short) 0)) {
					gerarTitulosCartaoDebito(cp, dataEmissao, empresa, valor, nfceControleCaixa, titulos, meioPagamento.getCredenciadoraCreditoDebito());
				} else if (meioPagamento.getTipoPagamentoNFe().getCodigo().equals(EnumConstNFeTipoPagNFe.CARTAO_DEBITO.getCodigo()) && permitirTEF.equals((short) 1)) {
					TipoBandeiraTEF tipoBandeira = getPessoaFromBandeiraTEF(meioPagamento.getTipoPagamentoNFe(), tipo);
					gerarTitulosCartaoDebitoTEF(cp, dataEmissao, empresa, valor, nfceControleCaixa, titulos, tipoBandeira);
				} else if (meioPagamento.getTipoPagamentoNFe().getCodigo().equals(EnumConstNFeTipoPagNFe.CARTAO_CREDITO.getCodigo()) && permitirTEF.equals((short) 0)) {
					gerarTitulosCartaoCredito(cp, dataEmissao, empresa, valor, nfceControleCaixa, titulos, meioPagamento.getCredenciadoraCreditoDebito());
				} else if (meioPagamento.getTipoPagamentoNFe().getCodigo().equals(EnumConstNFeTipoPagNFe.CARTAO_CREDITO.getCodigo()) && permitirTEF.equals((short) 1)) {
					TipoBandeiraTEF tipoBandeira = getPessoaFromBandeiraTEF(meioPagamento.getTipoPagamentoNFe(), tipo);
					gerarTitulosCartaoCreditoTEF(cp, dataEmissao, empresa, valor, nfceControleCaixa, titulos, tipoBandeira);
				}
			}
			// Cash is handled apart from the card option, under its own flag. Every cash group
			// that passes the flag goes into the same shared movement, kept in the movimentos map.
			if (opcoesNFCe.getGerarMovBancarioDinheiro().shortValue() == 1 && meioPagamento.getTipoPagamentoNFe().getCodigo().equals(EnumConstNFeTipoPagNFe.DINHEIRO.getCodigo())) {
				gerarMovimentoBancanrioDinheiro(cp, dataEmissao, empresa, valor, nfceControleCaixa, movimentos, valorRemanescenteCaixa, valorSuprimento, valorSangria, opcoesNFCe, valorDiferencaDinheiro);
			}
		}
		// The title list is stored even when it is empty. The difference movement is built last,
		// from the caller's valorDiferencaCaixa, and does not depend on any payment group.
		movimentos.put("TITULOS", titulos);
		movimentos.put("MOVIMENTO_BANCARIO_DIFERENCA_CAIXA", getMovimentoBancarioDiferencaCaixa(nfceControleCaixa, opcoesNFCe, valorDiferencaCaixa));
		return movimentos;
	}

	private List getPagamentos(NFCeControleCaixa nfceControleCaixa) throws ExceptionDatabase {
		// Sums payment values per combination of condition, emission date, company, payment type,
		// payment method and TEF flag. Only debit, credit and cash payments are included. Only the
		// two cancelled statuses are excluded, so notes in every other status count. For example,
		// two debit sales of 50.00 and 30.00 that share every grouped field become one row with
		// VALOR 80.00.
		String hql = "select sum(p.valor)               AS VALOR, p.condicoesPagamento.identificador  AS ID_CONDICAO_PAGAMENTO, nfce.dataEmissao                    AS DATA_EMISSAO, nfce.empresa.identificador          AS ID_EMPRESA,  p.tipoPagamentoNFe.codigo           AS TIPO,  p.meioPagamento.identificador       AS ID_MEIO_PAGAMENTO,  p.permitirTEF                       AS PERMITIR_TEF  from NFCePagamento p  inner join p.nfce nfce  inner join nfce.nfCeControleCaixa cf where cf = :nfceControleCaixa  and nfce.status  <> :cancelada  and nfce.status  <> :canceladaForaPrazo  and (   p.tipoPagamentoNFe.codigo = :debito        or p.tipoPagamentoNFe.codigo = :credito       or p.tipoPagamentoNFe.codigo = :dinheiro)  group by  p.condicoesPagamento.identificador,  nfce.dataEmissao,  nfce.empresa.identificador,  p.tipoPagamentoNFe.codigo,  p.meioPagamento.identificador ,  p.permitirTEF ";
		Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
		q.setEntity("nfceControleCaixa", nfceControleCaixa);
		q.setInteger("cancelada", EnumConstNFeStatus.CANCELADA.getValue());
		q.setInteger("canceladaForaPrazo", EnumConstNFeStatus.CANCELADA_FORA_DO_PRAZO.getValue());
		q.setString("debito", EnumConstNFeTipoPagNFe.CARTAO_DEBITO.getCodigo());
		q.setString("credito", EnumConstNFeTipoPagNFe.CARTAO_CREDITO.getCodigo());
		q.setString("dinheiro", EnumConstNFeTipoPagNFe.DINHEIRO.getCodigo());
		q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
		List<HashMap> lista = q.list();
		// The query returns only ids. Each id is loaded through its DAO and written back into the
		// same row map under CONDICAO_PAGAMENTO, EMPRESA and MEIO_PAGAMENTO, the keys the entry
		// point reads.
		for (HashMap h : lista) {
			CondicoesPagamento cp = (CondicoesPagamento) CoreDAOFactory.getInstance().getDAOCondicoesPagamento().findByPrimaryKey((Long) h.get("ID_CONDICAO_PAGAMENTO"));
			Empresa empresa = (Empresa) CoreDAOFactory.getInstance().getDAOEmpresa().findByPrimaryKey((Long) h.get("ID_EMPRESA"));
			MeioPagamento meioPagamento = (MeioPagamento) CoreDAOFactory.getInstance().getDAOMeioPagamento().findByPrimaryKey((Long) h.get("ID_MEIO_PAGAMENTO"));
			h.put("CONDICAO_PAGAMENTO", cp);
			h.put("EMPRESA", empresa);
			h.put("MEIO_PAGAMENTO", meioPagamento);
		}
		return lista;
	}

	/**
	 * Builds one provisional title with pagRec 1 for the whole debit group; that is, one
	 * installment with the full value. The due date is the emission date plus the condition's
	 * diasDeslocamento, moved past the day codes 7 and 1 and past a holiday. The person is the one
	 * passed in, and its carteira becomes the destination carteira.
	 */
	private void gerarTitulosCartaoDebito(CondicoesPagamento cp, Date dataEmissao, Empresa empresa, Double valor, NFCeControleCaixa nfceControleCaixa, List<Titulo> titulos, Pessoa pessoa) throws ExceptionService {
		Titulo titulo = new Titulo();
		titulo.setEmpresa(empresa);
		titulo.setDataCadastro(new Date());
		titulo.setProvisao((short) 1);
		titulo.setNaoCompoeFluxo((short) 0);

		titulo.setPessoa(pessoa);

		titulo.setCartCobrancaDestino(pessoa.getCarteiraCobranca());
		titulo.setCarteiraCobranca(getOpcoesFinanceiras(empresa).getCarteiraCobranca());
		titulo.setPagRec((short) 1);
		titulo.setDataEmissao(dataEmissao);
		titulo.setPlanoConta(cp.getMeioPagamento().getPlanoConta());
		titulo.setObservacao("NFCe Controle de CF " + nfceControleCaixa.getIdentificador() + ".  Debito: " + cp.getNome() + ". Pessoa: " + pessoa.getNome());
		titulo.setValor(valor);

		// The bank expense is the value times the condition's card rate, rounded to two places.
		// For example, 200.00 at 2.5 gives 5.00.
		titulo.setValorDespBancPaga(ContatoFormatUtil.arrredondarNumero(titulo.getValor() * (cp.getTaxaCartao() / 100), 2));
		titulo.setDataVencimento(getDataVencimentoTituloDebito(dataEmissao, cp.getDiasDeslocamento(), empresa));
		titulo.setDataVencimentoBase(titulo.getDataVencimento());
		titulo.setNfCeControleCaixa(nfceControleCaixa);
		titulo.setNumParcTituloEstnota((short) 1);
		titulo.setTipoDoc(getOpcoesFinanceiras(empresa).getTipoDocFinanceiro());
		titulo.setPercJurosMes(getOpcoesFinanceiras(empresa).getPercJurosMes());
		titulo.setPercMulta(getOpcoesFinanceiras(empresa).getPercMulta());
		// Daily interest is the monthly rate on the title value spread over 30 days. For example,
		// 300.00 at 3 per month gives 9.00 a month and 0.30 a day. A null, zero or negative rate
		// stores zero for both the rate and the daily amount.
		if (titulo.getPercJurosMes() != null && titulo.getPercJurosMes() > 0) {
			titulo.setPercJurosMes(titulo.getPercJurosMes());
			titulo.setVrJurosDia((titulo.getValor() * (titulo.getPercJurosMes() / 100)) / 30);
		} else {
			titulo.setPercJurosMes(0.0);
			titulo.setVrJurosDia(0.0);
		}
		titulos.add(titulo);
	}

	/**
	 * Finds the company's OpcoesFinanceiras row by its empresa property. The titles take their
	 * carteira, document type, interest and fine from it.
	 */
	private OpcoesFinanceiras getOpcoesFinanceiras(Empresa empresa) throws ExceptionService {
		return (OpcoesFinanceiras) loadUniqueEntity(CoreDAOFactory.getInstance().getDAOOpcoesFinanceiras(), empresa);
	}

	private Object loadUniqueEntity(CoreBaseDAO entityDAO, Empresa empresa) throws ExceptionService {
		return CoreService.simpleFindByCriteriaUniqueResult(entityDAO, "empresa", empresa, 0);
	}

	/**
	 * Credit cards produce one title per installment of the condition. A condition with zero or
	 * fewer installments adds no title. All installments share the person, company, emission date
	 * and account plan.
	 */
	private void gerarTitulosCartaoCredito(CondicoesPagamento cp, Date dataEmissao, Empresa empresa, Double valor, NFCeControleCaixa nfceControleCaixa, List<Titulo> titulos, Pessoa pessoa) throws ExceptionService {
		if (cp.getNumeroParcelas() > 0) {
			Double vlrTotalAcu = 0.0;
			Double vrDesp = 0.0;
			// With deducaoTaxa 0, the whole fee goes on installment 1; otherwise it is split
			// evenly. For 100.00 in 3 installments at 3, that is 3.00 on the first installment
			// only, or 1.00 on each.
			if (cp.getDeducaoTaxa() == 0) {
				vrDesp = valor * (cp.getTaxaCartao() / 100);
			} else {
				vrDesp = (valor * (cp.getTaxaCartao() / 100)) / cp.getNumeroParcelas();
			}
			// The unrounded share, here 33.333..., is rounded for every installment except the
			// last.
			Double valorTitulo = valor / cp.getNumeroParcelas();
			for (int i = 1; i <= cp.getNumeroParcelas(); i++) {
				Titulo titulo = new Titulo();
				titulo.setEmpresa(empresa);
				titulo.setDataCadastro(new Date());
				titulo.setProvisao((short) 1);
				titulo.setNaoCompoeFluxo((short) 0);

				titulo.setPessoa(pessoa);

				titulo.setCartCobrancaDestino(pessoa.getCarteiraCobranca());
				titulo.setCarteiraCobranca(getOpcoesFinanceiras(empresa).getCarteiraCobranca());
				titulo.setPagRec((short) 1);
				titulo.setDataEmissao(dataEmissao);
				titulo.setPlanoConta(cp.getMeioPagamento().getPlanoConta());
				titulo.setTipoDoc(getOpcoesFinanceiras(empresa).getTipoDocFinanceiro());
				// The installment index i sets how far the due date moves, in months for a fixed
				// day or in multiples of diaVariavel days.
				titulo.setDataVencimento(getDataVencimentoTituloCredito(dataEmissao, cp.getDataFixa(), cp.getDiaFixo(), cp.getDiaVariavel(), cp.getExcluirDiasNaoUteis(), empresa, i));
				titulo.setDataVencimentoBase(titulo.getDataVencimento());
				titulo.setNfCeControleCaixa(nfceControleCaixa);

				if (cp.getDeducaoTaxa() == 0) {
					if (i == 1) {
						titulo.setValorDespBancPaga(ContatoFormatUtil.arrredondarNumero(vrDesp, 2));
					}
				} else {
					titulo.setValorDespBancPaga(ContatoFormatUtil.arrredondarNumero(vrDesp, 2, 1));
				}
				// The last installment takes what is left after the earlier rounded installments,
				// so the installments add up to valor exactly. For example, if the first two round
				// to 33.33 each, the third gets 33.34.
				if (i == cp.getNumeroParcelas()) {
					titulo.setValor(ContatoFormatUtil.arrredondarNumero(valor - vlrTotalAcu, 2, 5));
				} else {
					titulo.setValor(ContatoFormatUtil.arrredondarNumero(valorTitulo, 2, 1));
				}
				// Accumulates the value after rounding, since the remainder for the last
				// installment depends on it.
				vlrTotalAcu = vlrTotalAcu + titulo.getValor();
				titulo.setNumParcTituloEstnota((short) i);
				titulo.setObservacao("NFCe Controle de CF " + nfceControleCaixa.getIdentificador() + ". Credito: " + cp.getNome() + ". Parcela:" + titulo.getNumParcTituloEstnota() + ". Pessoa: " + pessoa.getNome());
				// Interest is worked out per installment on that installment's own value, with the
				// same 30-day rule as the debit title.
				titulo.setPercJurosMes(getOpcoesFinanceiras(empresa).getPercJurosMes());
				titulo.setPercMulta(getOpcoesFinanceiras(empresa).getPercMulta());
				if (titulo.getPercJurosMes() != null && titulo.getPercJurosMes() > 0) {
					titulo.setPercJurosMes(titulo.getPercJurosMes());
					titulo.setVrJurosDia((titulo.getValor() * (titulo.getPercJurosMes() / 100)) / 30);
				} else {
					titulo.setPercJurosMes(0.0);
					titulo.setVrJurosDia(0.0);
				}
				titulos.add(titulo);
			}
		}
	}

	/**
	 * Makes the single cash bank movement for the control, or adds to it. The first cash group
	 * creates it with that group's date and company. The amount left in the drawer and the cash
	 * difference are subtracted only at this point.
	 */
	private void gerarMovimentoBancanrioDinheiro(CondicoesPagamento cp, Date dataEmissao, Empresa empresa, Double valor, NFCeControleCaixa nfceControleCaixa, HashMap movimentos, Double valorRemanescenteCaixa, Double valorSuprimento, Double valorSangria, NFCeOpcoes opcoesNFCe, Double valorDiferencaDinheiro) {
		MovimentoBancario anterior = (MovimentoBancario) movimentos.get("MOVIMENTO_BANCARIO");
		// When the movement already exists, the group's full value is added with no further
		// deduction. For example, after the 380.00 start, a second cash group of 60.00 brings it
		// to 440.00.
		if (anterior != null) {
			anterior.setValor(anterior.getValor() + valor);
			return;
		}
		MovimentoBancario m = new MovimentoBancario();
		m.setDataCadastro(new Date());
		m.setDataLancamento(ContatoDateUtil.toTimestamp(dataEmissao));
		m.setDataCompensacao(dataEmissao);
		m.setEmpresa(empresa);
		m.setDebCred((short) 1);
		m.setContaValor(nfceControleCaixa.getNfceCaixa().getContaValorCaixa());
		m.setHistorico("Movimento Financeiro gerado pelo NFCe Controle de Caixa Fiscal nr " + nfceControleCaixa.getIdentificador() + " com venda a vista do dia " + DateUtil.dateToStr(dataEmissao));
		// The cash booked is the cash sales of the first group minus what stays in the drawer and the
		// cash difference; later groups add their cash sales to it. Example: 500.00 sold, 100.00
		// left, 20.00 difference gives 380.00.
		m.setValor(valor - valorRemanescenteCaixa - valorDiferencaDinheiro);
		m.setContabilizado((short) 0);
		// Set on the control as well as stored in the map. The entry point does not read it back,
		// but the caller sees it on both.
		nfceControleCaixa.setMovimentoBancario(m);
		movimentos.put("MOVIMENTO_BANCARIO", m);
	}

	/**
	 * Finds the TEF flag setup for the payment type whose flag code equals tipo, the payment type
	 * code from the group. setMaxResults(1) keeps uniqueResult from failing when several rows
	 * match, and the first row returned is used. If no row matches, an ExceptionService is thrown,
	 * which stops the whole generation.
	 */
	private TipoBandeiraTEF getPessoaFromBandeiraTEF(TipoPagamentoNFe tipoPagamentoNfe, String tipo) throws ExceptionService {
		String query = "from TipoBandeiraTEF t " + " where t.tipoPagamentoNFe = :tipoPagamento " + " and t.bandeiraTEF.codigo = :codigo";
		Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
		q.setEntity("tipoPagamento", tipoPagamentoNfe);
		q.setString("codigo", tipo);
		q.setMaxResults(1);
		TipoBandeiraTEF tipoBandeira = (TipoBandeiraTEF) q.uniqueResult();
		if (tipoBandeira != null) {
			return tipoBandeira;
		}
		throw new ExceptionService("Nenhuma pessoa encontrada para transaçoes TEF para o tipo de pagamento: " + tipoPagamentoNfe.getDescricao() + " e bandeira com código: " + tipo + ". " + " Verifique seu cadastro de Tipos de Pagamento NFE ");
	}

	/**
	 * Returns null, and sets nothing on the control, when the option is absent or not 1, or when
	 * the difference is exactly zero. The movement is dated at the control's opening date, not at
	 * any sale date.
	 */
	private Object getMovimentoBancarioDiferencaCaixa(NFCeControleCaixa nfceControleCaixa, NFCeOpcoes opcoesNFCe, Double valorDiferencaCaixa) throws ExceptionService {
		if (opcoesNFCe.getGerarMovBancarioDiferencaCaixa() == null || opcoesNFCe.getGerarMovBancarioDiferencaCaixa().shortValue() != 1 || valorDiferencaCaixa.doubleValue() == 0.0) {
			return null;
		}
		MovimentoBancario m = new MovimentoBancario();
		m.setDataCadastro(new Date());
		m.setDataLancamento(ContatoDateUtil.toTimestamp(nfceControleCaixa.getDataAbertura()));
		m.setDataCompensacao(nfceControleCaixa.getDataAbertura());
		m.setEmpresa(nfceControleCaixa.getNfceCaixa().getEmpresa());
		// The sign of the difference chooses the debCred side and the model. For example, +15.00
		// gives debCred 0, value 15.00 and the devedor model; -15.00 gives debCred 1, value 15.00
		// and the credor model. If the chosen model is missing, an exception is thrown before
		// anything is attached.
		if (valorDiferencaCaixa > 0.0) {
			m.setDebCred((short) 0);
			m.setValor(valorDiferencaCaixa);
			if (nfceControleCaixa.getNfceCaixa().getModeloLancBancarioDevedor() == null) {
				throw new ExceptionService("Primeiro cadastre o Modelo de Lançamento Bancário Devedor para o Caixa Fiscal NFCe!");
			}
			m.setModeloLancamentoBancario(nfceControleCaixa.getNfceCaixa().getModeloLancBancarioDevedor());
		} else {
			m.setDebCred((short) 1);
			m.setValor(valorDiferencaCaixa * -1);
			if (nfceControleCaixa.getNfceCaixa().getModeloLancBancarioCredor() == null) {
				throw new ExceptionService("Primeiro cadastre o Modelo de Lançamento Bancário Credor para o Caixa Fiscal NFCe!");
			}
			m.setModeloLancamentoBancario(nfceControleCaixa.getNfceCaixa().getModeloLancBancarioCredor());
		}
		m.setContaValor(nfceControleCaixa.getNfceCaixa().getContaValorCaixa());
		m.setHistorico("Movimento Financeiro gerado pela diferença de caixa do controle de caixa fiscal NFCe nr " + nfceControleCaixa.getIdentificador() + " do dia " + DateUtil.dateToStr(nfceControleCaixa.getDataAbertura()));
		m.setContabilizado((short) 0);
		List<ContraPartMovimentoBancario> contraPartidas = new ArrayList<ContraPartMovimentoBancario>();
		// Adds one counterpart for each item of the chosen model. Each counterpart copies the
		// item's side, flags, history and plans and carries the full movement value. Each also
		// gets a managerial entry built with the same side, value and gerencial plan, dated at the
		// movement's posting date.
		for (Object o : m.getModeloLancamentoBancario().getItemModeloLancBancario()) {
			ItemModeloLancBancario item = (ItemModeloLancBancario) o;
			ContraPartMovimentoBancario contraPartida = new ContraPartMovimentoBancario();
			contraPartida.setDebCred(item.getDebCred());
			contraPartida.setBuscaTitulos(item.getBuscarTitulo());
			contraPartida.setHistorico(item.getHistoricoPadrao().getDescricao());
			contraPartida.setHistoricoPadrao(item.getHistoricoPadrao());
			contraPartida.setPlanoConta(item.getPlanoConta());
			contraPartida.setPlanoContaGerencial(item.getPlanoContaGerencial());
			contraPartida.setContraPartidaGeradaModeloLancamentoBancario(item.getContraPartida());
			contraPartida.setValor(m.getValor());
			contraPartida.setLancamentoCtbGerencial(getLancamentoCtbGerencial(contraPartida.getDebCred(), contraPartida.getValor(), item.getPlanoContaGerencial(), contraPartida, m.getDataLancamento(), m.getEmpresa()));
			contraPartidas.add(contraPartida);
		}
		m.setContraPartMovimentoBancario(contraPartidas);
		nfceControleCaixa.setMovimentoBancarioDiferenca(m);
		return m;
	}

	/**
	 * If the counterpart has a positive identifier, the entry already linked to it is reused;
	 * otherwise a new one is created, including when the lookup finds nothing. All the fields
	 * listed below are then overwritten, so a reused entry keeps only its identity.
	 */
	private LancamentoCtbGerencial getLancamentoCtbGerencial(short debCred, Double valor, PlanoContaGerencial pc, ContraPartMovimentoBancario c, Date data, Empresa empresa) {
		LancamentoCtbGerencial lancCtbGerencial = null;
		if (c.getIdentificador() != null && c.getIdentificador().longValue() > 0L) {
			lancCtbGerencial = findLancamentoCtbGerencialFromContraPartida(c.getIdentificador());
			if (lancCtbGerencial == null) {
				lancCtbGerencial = new LancamentoCtbGerencial();
			}
		} else {
			lancCtbGerencial = new LancamentoCtbGerencial();
		}
		lancCtbGerencial.setDebCred(debCred);
		lancCtbGerencial.setValor(valor);
		lancCtbGerencial.setTipoLancamento((short) 2);
		lancCtbGerencial.setHistorico("Lanc. por Movimento Financeiro.");
		lancCtbGerencial.setPlanoContaGerencial(pc);
		lancCtbGerencial.setDataCadastro(new Date());
		lancCtbGerencial.setDataPrevista(data);
		lancCtbGerencial.setProvRealizado((short) 1);
		lancCtbGerencial.setEmpresa(empresa);
		return lancCtbGerencial;
	}

	/**
	 * An HQL select through the counterpart's association. It returns null when no counterpart has
	 * that id or when the counterpart has no linked entry.
	 */
	private LancamentoCtbGerencial findLancamentoCtbGerencialFromContraPartida(Long idContraPartida) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery("select c.lancamentoCtbGerencial from ContraPartMovimentoBancario c where c.identificador = :identificador");
		q.setLong("identificador", idContraPartida.longValue());
		q.setMaxResults(1);
		return (LancamentoCtbGerencial) q.uniqueResult();
	}

	/**
	 * Same single-installment title as the non-TEF debit. The person, card rate, day offset and
	 * which day shifts apply all come from the TipoBandeiraTEF row instead of the condition. For
	 * example, 200.00 at a flag rate of 2 gives an expense of 4.00.
	 */
	private void gerarTitulosCartaoDebitoTEF(CondicoesPagamento cp, Date dataEmissao, Empresa empresa, Double valor, NFCeControleCaixa nfceControleCaixa, List<Titulo> titulos, TipoBandeiraTEF tipoBandeira) throws ExceptionService {
		Titulo titulo = new Titulo();
		titulo.setEmpresa(empresa);
		titulo.setDataCadastro(new Date());
		titulo.setProvisao((short) 1);
		titulo.setNaoCompoeFluxo((short) 0);
		titulo.setPessoa(tipoBandeira.getPessoa());
		titulo.setCartCobrancaDestino(tipoBandeira.getPessoa().getCarteiraCobranca());
		titulo.setCarteiraCobranca(getOpcoesFinanceiras(empresa).getCarteiraCobranca());
		titulo.setPagRec((short) 1);
		titulo.setDataEmissao(dataEmissao);
		titulo.setPlanoConta(cp.getMeioPagamento().getPlanoConta());
		titulo.setObservacao("NFCe Controle de CF" + nfceControleCaixa.getIdentificador() + ". Debito: " + cp.getNome() + ". Pessoa: " + tipoBandeira.getPessoa().getNome());
		titulo.setValor(valor);
		titulo.setValorDespBancPaga(ContatoFormatUtil.arrredondarNumero(titulo.getValor() * (tipoBandeira.getTaxaCartao() / 100), 2));
		titulo.setDataVencimento(getDataVencimentoTituloDebitoTEF(dataEmissao, tipoBandeira.getDiasDeslocamento(), tipoBandeira.getExcluiSabado(), tipoBandeira.getExcluiDomingo(), tipoBandeira.getExcluiFeriado(), empresa));
		titulo.setDataVencimentoBase(titulo.getDataVencimento());
		titulo.setNfCeControleCaixa(nfceControleCaixa);
		titulo.setNumParcTituloEstnota((short) 1);
		titulo.setTipoDoc(getOpcoesFinanceiras(empresa).getTipoDocFinanceiro());
		titulo.setPercJurosMes(getOpcoesFinanceiras(empresa).getPercJurosMes());
		titulo.setPercMulta(getOpcoesFinanceiras(empresa).getPercMulta());
		if (titulo.getPercJurosMes() != null && titulo.getPercJurosMes() > 0) {
			titulo.setPercJurosMes(titulo.getPercJurosMes());
			titulo.setVrJurosDia((titulo.getValor() * (titulo.getPercJurosMes() / 100)) / 30);
		} else {
			titulo.setPercJurosMes(0.0);
			titulo.setVrJurosDia(0.0);
		}
		titulos.add(titulo);
	}

	/**
	 * Adds the offset days, then moves the date only where the flags ask for it. The holiday check
	 * runs once. After moving past a holiday, the next day is checked again for codes 7 and 1 but
	 * not for a second holiday. With all flags set, a holiday that falls on the day before code 7
	 * moves the date three days.
	 */
	private Date getDataVencimentoTituloDebitoTEF(Date dataEmissao, Integer diasDeslocamento, Short excluiSabado, Short excluiDomingo, Short excluiFeriado, Empresa empresa) {
		Date data = DateUtil.nextDays(dataEmissao, diasDeslocamento);
		Integer diaSemana = DateUtil.diaDaSemana(data);
		// 7 is paired with excluiSabado and 1 with excluiDomingo. After skipping a 7 the weekday
		// is set to 1 so a Sunday skip can follow, moving the date two days in total.
		if (diaSemana.equals(7) && excluiSabado != null && excluiSabado.equals((short) 1)) {
			data = DateUtil.nextDays(data, 1);
			diaSemana = 1;
		}
		if (diaSemana.equals(1) && excluiDomingo != null && excluiDomingo.equals((short) 1)) {
			data = DateUtil.nextDays(data, 1);
		}
		if (excluiFeriado != null && excluiFeriado.equals((short) 1) && existeFeriado(data, empresa)) {
			data = DateUtil.nextDays(data, 1);
			diaSemana = DateUtil.diaDaSemana(data);
			if (diaSemana.equals(7) && excluiSabado != null && excluiSabado.equals((short) 1)) {
				data = DateUtil.nextDays(data, 1);
				diaSemana = 1;
			}
			if (diaSemana.equals(1) && excluiDomingo != null && excluiDomingo.equals((short) 1)) {
				data = DateUtil.nextDays(data, 1);
			}
		}
		return data;
	}

	/**
	 * Follows the same steps as the TEF version, but the shifts for codes 7 and 1 and the holiday
	 * check always apply, since there are no flags.
	 */
	private Date getDataVencimentoTituloDebito(Date dataEmissao, Integer diasDeslocamento, Empresa empresa) {
		Date data = DateUtil.nextDays(dataEmissao, diasDeslocamento);
		Integer diaSemana = DateUtil.diaDaSemana(data);
		if (diaSemana.equals(7)) {
			data = DateUtil.nextDays(data, 1);
			diaSemana = 1;
		}
		if (diaSemana.equals(1)) {
			data = DateUtil.nextDays(data, 1);
		}
		if (existeFeriado(data, empresa)) {
			data = DateUtil.nextDays(data, 1);
			diaSemana = DateUtil.diaDaSemana(data);
			if (diaSemana.equals(7)) {
				data = DateUtil.nextDays(data, 1);
				diaSemana = 1;
			}
			if (diaSemana.equals(1)) {
				data = DateUtil.nextDays(data, 1);
			}
		}
		return data;
	}

	/**
	 * Asks the holiday service for holidays in the one-day period from data to data for the
	 * company's id. Any non-empty list counts as a holiday. A service failure is logged and
	 * reported as no holiday, so the due date is not moved.
	 */
	private Boolean existeFeriado(Date data, Empresa empresa) {
		try {
			CoreRequestContext request = new CoreRequestContext();
			request.setAttribute("periodoFinal", data);
			request.setAttribute("periodoInicial", data);
			request.setAttribute("idEmpresa", empresa.getIdentificador());
			List feriados = (List) CoreServiceFactory.getServiceFeriado().execute(request, "findFeriadoPorPeriodo");
			if (feriados != null && !feriados.isEmpty()) {
				return true;
			}
		} catch (ExceptionService ex) {
			logger.error(ex.getMessage());
		}
		return false;
	}

	/**
	 * Same installment and remainder logic as the non-TEF credit builder. The number of
	 * installments still comes from the condition. The card rate, fee deduction mode and due-date
	 * rules come from the flag row.
	 */
	private void gerarTitulosCartaoCreditoTEF(CondicoesPagamento cp, Date dataEmissao, Empresa empresa, Double valor, NFCeControleCaixa nfceControleCaixa, List<Titulo> titulos, TipoBandeiraTEF tipoBandeira) throws ExceptionService {
		if (cp.getNumeroParcelas() > 0) {
			Double vlrTotalAcu = 0.0;
			Double vrDesp = 0.0;
			if (tipoBandeira.getDeducaoTaxa() == 0) {
				vrDesp = valor * (tipoBandeira.getTaxaCartao() / 100);
			} else {
				vrDesp = (valor * (tipoBandeira.getTaxaCartao() / 100)) / cp.getNumeroParcelas();
			}
			Double valorTitulo = valor / cp.getNumeroParcelas();
			for (int i = 1; i <= cp.getNumeroParcelas(); i++) {
				Titulo titulo = new Titulo();
				titulo.setEmpresa(empresa);
				titulo.setDataCadastro(new Date());
				titulo.setProvisao((short) 1);
				titulo.setNaoCompoeFluxo((short) 0);
				titulo.setPessoa(tipoBandeira.getPessoa());
				titulo.setCartCobrancaDestino(tipoBandeira.getPessoa().getCarteiraCobranca());
				titulo.setCarteiraCobranca(getOpcoesFinanceiras(empresa).getCarteiraCobranca());
				titulo.setPagRec((short) 1);
				titulo.setDataEmissao(dataEmissao);
				titulo.setPlanoConta(cp.getMeioPagamento().getPlanoConta());
				titulo.setTipoDoc(getOpcoesFinanceiras(empresa).getTipoDocFinanceiro());
				titulo.setDataVencimento(getDataVencimentoTituloCreditoTEF(dataEmissao, tipoBandeira.getDataFixa(), tipoBandeira.getDiaFixo(), tipoBandeira.getDiaVariavel(), tipoBandeira.getExcluiSabado(), tipoBandeira.getExcluiDomingo(), tipoBandeira.getExcluiFeriado(), empresa, i));
				titulo.setDataVencimentoBase(titulo.getDataVencimento());
				titulo.setNfCeControleCaixa(nfceControleCaixa);
				if (tipoBandeira.getDeducaoTaxa() == 0) {
					if (i == 1) {
						titulo.setValorDespBancPaga(ContatoFormatUtil.arrredondarNumero(vrDesp, 2));
					}
				} else {
					titulo.setValorDespBancPaga(ContatoFormatUtil.arrredondarNumero(vrDesp, 2, 1));
				}
				if (i == cp.getNumeroParcelas()) {
					titulo.setValor(ContatoFormatUtil.arrredondarNumero((valor - vlrTotalAcu), 2, 5));
				} else {
					titulo.setValor(ContatoFormatUtil.arrredondarNumero(valorTitulo, 2, 1));
				}
				vlrTotalAcu = vlrTotalAcu + titulo.getValor();
				titulo.setNumParcTituloEstnota((short) i);
				titulo.setObservacao("NFCe Controle de CF " + nfceControleCaixa.getIdentificador() + ". Credito: " + cp.getNome() + ". Parcela:" + titulo.getNumParcTituloEstnota() + ". Pessoa: " + tipoBandeira.getPessoa().getNome());
				titulo.setPercJurosMes(getOpcoesFinanceiras(empresa).getPercJurosMes());
				titulo.setPercMulta(getOpcoesFinanceiras(empresa).getPercMulta());
				if (titulo.getPercJurosMes() != null && titulo.getPercJurosMes() > 0) {
					titulo.setPercJurosMes(titulo.getPercJurosMes());
					titulo.setVrJurosDia((titulo.getValor() * (titulo.getPercJurosMes() / 100)) / 30);
				} else {
					titulo.setPercJurosMes(0.0);
					titulo.setVrJurosDia(0.0);
				}
				titulos.add(titulo);
			}
		}
	}

	/**
	 * With dataFixa 1, the due date is day diaFixo of a month counted from the emission month. If
	 * emission falls before the fixed day, installment 1 is due that same month; otherwise it is
	 * due the next month. For example, with emission on the 10th and day 15, installment 3 is due
	 * two months later; with emission on the 20th, installment 1 is due the 15th of the next
	 * month. Otherwise the date is emission plus diaVariavel times parcela days, so 30 and parcela
	 * 3 give 90 days.
	 */
	private Date getDataVencimentoTituloCredito(Date dataEmissao, Short dataFixa, Integer diaFixo, Integer diaVariavel, Short excluirDiasNaoUteis, Empresa empresa, int parcela) {
		Date data = null;
		if (dataFixa.equals((short) 1)) {
			Integer diaFixoVencimento = diaFixo;
			Integer diaEmissao = DateUtil.dayFromDate(dataEmissao);
			Integer mesEmissao = DateUtil.monthFromDate(dataEmissao);
			Integer anoEmissao = DateUtil.yearFromDate(dataEmissao);
			if (diaEmissao < diaFixoVencimento) {
				mesEmissao = mesEmissao + parcela - 1;
				// Handles one year rollover. For example, month 11 with parcela 2 in the second
				// branch gives 13, which becomes month 1 of the next year.
				if (mesEmissao > 12) {
					mesEmissao = mesEmissao - 12;
					anoEmissao = anoEmissao + 1;
				}
				data = getFormateDate(diaFixoVencimento, mesEmissao, anoEmissao);
			} else {
				mesEmissao = mesEmissao + parcela;
				if (mesEmissao > 12) {
					mesEmissao = mesEmissao - 12;
					anoEmissao = anoEmissao + 1;
				}
				data = getFormateDate(diaFixoVencimento, mesEmissao, anoEmissao);
			}
		} else {
			data = DateUtil.nextDays(dataEmissao, diaVariavel * parcela);
		}
		// One flag, excluirDiasNaoUteis, turns on the code 7 shift, the code 1 shift and the
		// single holiday step all together.
		Integer diaSemana = DateUtil.diaDaSemana(data);
		if (diaSemana.equals(7) && excluirDiasNaoUteis != null && excluirDiasNaoUteis.equals((short) 1)) {
			data = DateUtil.nextDays(data, 1);
			diaSemana = 1;
		}
		if (diaSemana.equals(1) && excluirDiasNaoUteis != null && excluirDiasNaoUteis.equals((short) 1)) {
			data = DateUtil.nextDays(data, 1);
		}
		if (excluirDiasNaoUteis != null && excluirDiasNaoUteis.equals((short) 1) && existeFeriado(data, empresa)) {
			data = DateUtil.nextDays(data, 1);
			diaSemana = DateUtil.diaDaSemana(data);
			if (diaSemana.equals(7) && excluirDiasNaoUteis.equals((short) 1)) {
				data = DateUtil.nextDays(data, 1);
				diaSemana = 1;
			}
			if (diaSemana.equals(1) && excluirDiasNaoUteis.equals((short) 1)) {
				data = DateUtil.nextDays(data, 1);
			}
		}
		return data;
	}

	/**
	 * Works out the installment date the same way as the non-TEF version. Afterwards,
	 * excluiSabado, excluiDomingo and excluiFeriado each turn on their own shift separately.
	 */
	private Date getDataVencimentoTituloCreditoTEF(Date dataEmissao, Short dataFixa, Integer diaFixo, Integer diaVariavel, Short excluiSabado, Short excluiDomingo, Short excluiFeriado, Empresa empresa, int parcela) {
		Date data = null;
		if (dataFixa.equals((short) 1)) {
			Integer diaFixoVencimento = diaFixo;
			Integer diaEmissao = DateUtil.dayFromDate(dataEmissao);
			Integer mesEmissao = DateUtil.monthFromDate(dataEmissao);
			Integer anoEmissao = DateUtil.yearFromDate(dataEmissao);
			if (diaEmissao < diaFixoVencimento) {
				mesEmissao = mesEmissao + parcela - 1;
				if (mesEmissao > 12) {
					mesEmissao = mesEmissao - 12;
					anoEmissao = anoEmissao + 1;
				}
				data = getFormateDate(diaFixoVencimento, mesEmissao, anoEmissao);
			} else {
				mesEmissao = mesEmissao + parcela;
				if (mesEmissao > 12) {
					mesEmissao = mesEmissao - 12;
					anoEmissao = anoEmissao + 1;
				}
				data = getFormateDate(diaFixoVencimento, mesEmissao, anoEmissao);
			}
		} else {
			data = DateUtil.nextDays(dataEmissao, diaVariavel * parcela);
		}
		Integer diaSemana = DateUtil.diaDaSemana(data);
		if (diaSemana.equals(7) && excluiSabado != null && excluiSabado.equals((short) 1)) {
			data = DateUtil.nextDays(data, 1);
			diaSemana = 1;
		}
		if (diaSemana.equals(1) && excluiDomingo != null && excluiDomingo.equals((short) 1)) {
			data = DateUtil.nextDays(data, 1);
		}
		if (excluiFeriado != null && excluiFeriado.equals((short) 1) && existeFeriado(data, empresa)) {
			data = DateUtil.nextDays(data, 1);
			diaSemana = DateUtil.diaDaSemana(data);
			if (diaSemana.equals(7) && excluiSabado != null && excluiSabado.equals((short) 1)) {
				data = DateUtil.nextDays(data, 1);
				diaSemana = 1;
			}
			if (diaSemana.equals(1) && excluiDomingo != null && excluiDomingo.equals((short) 1)) {
				data = DateUtil.nextDays(data, 1);
			}
		}
		return data;
	}

	/**
	 * Reorders the day, month and year into the year, month, day order that DateUtil.intToDate
	 * takes.
	 */
	private Date getFormateDate(Integer diaFixoVencimento, Integer mesEmissao, Integer anoEmissao) {
		return DateUtil.intToDate(anoEmissao, mesEmissao, diaFixoVencimento);
	}

}
