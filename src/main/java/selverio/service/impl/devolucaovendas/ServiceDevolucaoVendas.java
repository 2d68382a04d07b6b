/*
 * Manages sale returns that arrive in a request context under attribute names such as
 * "devolucaoVendas", and persists them through the DAOs from CoreDAOFactory. Saving can reverse
 * representative commission, computed from the returned items of each own-issued note. It also
 * reconciles the return's linked settlement groups and titles: the links held before the call are
 * compared with those left after saving, and records that were unlinked are deleted. Deleting a
 * return, or stripping its generated titles, follows the same pattern: first detach and save or
 * delete the return, then reload each linked record by key and delete it.
 */
package selverio.service.impl.devolucaovendas;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.DevolucaoVendas;
import com.touchcomp.basementor.model.vo.DevolucaoVendasItens;
import com.touchcomp.basementor.model.vo.DevolucaoVendasLancComissao;
import com.touchcomp.basementor.model.vo.DevolucaoVendasNFPropria;
import com.touchcomp.basementor.model.vo.DevolucaoVendasNFTerceiros;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.InfPagamentoNfPropria;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.LancamentoComissaoRepresentante;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import contatocore.util.ContatoFormatUtil;

public class ServiceDevolucaoVendas extends CoreService {

    /**
     * Each of these five constants holds the exact name of one public method of this class.
     */
    public static final String SALVAR_DEVOLUCAO_VENDAS = "salvarDevolucaoVendas";
    public static final String EXISTE_NF_PROPRIA_DEVOLVIDA = "existeNFPropriaDevolvida";
    public static final String EXISTE_NF_TERCEIROS_DEVOLVIDA = "existeNFTerceirosDevolvida";
    public static final String DELETAR_DEVOLUCAO_VENDAS = "deletarDevolucaoVendas";
    public static final String EXCLUIR_TITULO_BAIXA_DEVOLUCAO_VENDAS = "excluirTituloBaixaDevolucaoVendas";

    /**
     * Saves the return and returns the persisted instance, which is used from then on because
     * saveOrUpdate's result is reassigned to vo. Records that were linked before the save and no
     * longer are afterwards are deleted only after the return itself is saved.
     */
    public DevolucaoVendas salvarDevolucaoVendas(CoreRequestContext r) throws ExceptionGeracaoTitulos, ExceptionDatabase, ExceptionService {
        DevolucaoVendas vo = (DevolucaoVendas) r.getAttribute("devolucaoVendas");
        GrupoDeBaixa grupoBaixaDevolucao = null;
        GrupoDeBaixa grupoBaixaCredito = null;
        Titulo tituloDevolver = null;
        // Only an already persisted return (identifier above zero) has previous links worth
        // remembering; a new one leaves all three as null, so nothing below is deleted for it.
        if (vo.getIdentificador() != null && vo.getIdentificador() > 0) {
            grupoBaixaDevolucao = vo.getGrupoDeBaixa();
            grupoBaixaCredito = vo.getGrupoDeBaixaCredito();
            tituloDevolver = vo.getTituloDevolver();
        }
        // For a new return, each title inside the credit settlement group is saved first and put
        // back on its baixa, so the return is saved pointing at persisted titles.
        if (vo.getGrupoDeBaixaCredito() != null && (vo.getIdentificador() == null || vo.getIdentificador() == 0)) {
            for (GrupoDeBaixaFormas gf : vo.getGrupoDeBaixaCredito().getGrupoDeBaixaFormas()) {
                for (BaixaTitulo b : gf.getBaixaTitulo()) {
                    Titulo t = b.getTitulo();
                    t = (Titulo) CoreDAOFactory.getInstance().getDAOTitulo().saveOrUpdate(t);
                    b.setTitulo(t);
                }
            }
        }
        // A flag of 0 drops every settlement link. When editing, the links captured above then no
        // longer match, and the blocks at the end delete them.
        if (vo.getGerarTituloBaixaDevolucao().equals(Short.valueOf("0"))) {
            vo.setGrupoDeBaixa(null);
            vo.setGrupoDeBaixaCredito(null);
            vo.setTituloDevolver(null);
            vo.setDataVencimentoTituloDevolver(null);
        }
        // Commission reversal entries are rebuilt from the current items on every save rather than
        // merged with earlier ones; any other flag value empties the list and clears the reversal
        // date.
        if (vo.getGerarLancamentoEstornoComissao().equals(Short.valueOf("1"))) {
            vo.setLancamentosComissao(getLancamentosComissaoRepresentante(vo));
        } else {
            vo.setLancamentosComissao(new ArrayList<DevolucaoVendasLancComissao>());
            vo.setDataLancamentoEstornoComissao(null);
        }
        vo = (DevolucaoVendas) CoreDAOFactory.getInstance().getDAODevolucaoVendas().saveOrUpdate(vo);
        // The back-reference from each title to the return can only be set once the return has
        // been saved, so a second save runs, but only if at least one title was linked.
        boolean exists = false;
        if (vo.getGrupoDeBaixaCredito() != null) {
            for (GrupoDeBaixaFormas gbf : vo.getGrupoDeBaixaCredito().getGrupoDeBaixaFormas()) {
                for (BaixaTitulo b : gbf.getBaixaTitulo()) {
                    b.getTitulo().setDevolucaoVendas(vo);
                    exists = true;
                }
            }
        }
        if (vo.getTituloDevolver() != null) {
            vo.getTituloDevolver().setDevolucaoVendas(vo);
            exists = true;
        }
        if (exists) {
            vo = (DevolucaoVendas) CoreDAOFactory.getInstance().getDAODevolucaoVendas().saveOrUpdate(vo);
        }
        // The old group is reloaded by key before deletion so the DAO gets a current instance, not
        // the possibly stale one captured before the save.
        if (vo.getGrupoDeBaixa() == null && grupoBaixaDevolucao != null) {
            grupoBaixaDevolucao = (GrupoDeBaixa) CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().findByPrimaryKey(grupoBaixaDevolucao.getIdentificador());
            CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().delete(grupoBaixaDevolucao);
        }
        if (vo.getGrupoDeBaixaCredito() == null && grupoBaixaCredito != null) {
            // The titles are read from the captured group while it is still in memory, because the
            // group is deleted before they are. Each title is then reloaded by key and deleted.
            List<Titulo> titulos = new ArrayList<Titulo>();
            for (GrupoDeBaixaFormas gbf : grupoBaixaCredito.getGrupoDeBaixaFormas()) {
                for (BaixaTitulo b : gbf.getBaixaTitulo()) {
                    titulos.add(b.getTitulo());
                }
            }
            grupoBaixaCredito = (GrupoDeBaixa) CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().findByPrimaryKey(grupoBaixaCredito.getIdentificador());
            CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().delete(grupoBaixaCredito);
            for (Titulo t : titulos) {
                t = (Titulo) CoreDAOFactory.getInstance().getDAOTitulo().findByPrimaryKey((t.getIdentificador()));
                CoreDAOFactory.getInstance().getDAOTitulo().delete(t);
            }
        }
        if (vo.getTituloDevolver() == null && tituloDevolver != null) {
            tituloDevolver = (Titulo) CoreDAOFactory.getInstance().getDAOTitulo().findByPrimaryKey(tituloDevolver.getIdentificador());
            CoreDAOFactory.getInstance().getDAOTitulo().delete(tituloDevolver);
        }
        return vo;
    }

    /**
     * Builds one reversal entry for each own-issued note in the return. For example, returning 2
     * of 10 units of an item worth 500 at 5% commission gives 2 * 500 / 10 * 5 / 100 = 5.0. That
     * value is added to the total of the note the item belongs to.
     */
    private List<DevolucaoVendasLancComissao> getLancamentosComissaoRepresentante(DevolucaoVendas vo) {
        Date dataLanc = vo.getDataLancamentoEstornoComissao();
        List<DevolucaoVendasLancComissao> lancamentos = new ArrayList<DevolucaoVendasLancComissao>();
        for (DevolucaoVendasNFPropria d : vo.getNotasPropriaDevolvida()) {
            NotaFiscalPropria n = d.getNotaFiscalPropria();
            Double valorTotalComissao = Double.valueOf(0.0);
            for (DevolucaoVendasItens i : vo.getDevolucaoItens()) {
                if (i.getItemNotaPropria().getNotaFiscalPropria().getIdentificador().equals(n.getIdentificador())) {
                    Double qtdeDevolver = i.getQtdeDevolver();
                    Double qtdeTotalItem = i.getItemNotaPropria().getQuantidadeTotal();
                    Double valorTotalItem = getValorItem(i.getItemNotaPropria());
                    Double valorComissao = qtdeDevolver * valorTotalItem / qtdeTotalItem * i.getItemNotaPropria().getPercComissao() / 100.0;
                    valorTotalComissao = valorTotalComissao + valorComissao;
                }
            }
            // The representative used is the first one listed on the last visited title whose
            // representative list is not empty. The flag turns true once any such first entry is
            // not null.
            Boolean existeComissao = Boolean.valueOf(false);
            Representante representante = null;
            for (InfPagamentoNfPropria i : n.getInfPagamentoNfPropria()) {
                for (Titulo t : i.getTitulos()) {
                    if (t.getRepresentantes() != null && !t.getRepresentantes().isEmpty()) {
                        representante = t.getRepresentantes().get(0).getRepresentante();
                        if (representante != null) {
                            existeComissao = Boolean.valueOf(true);
                        }
                    }
                }
            }
            // A note gets an entry only when a representative was found and its summed commission
            // is positive, so notes with no matching items produce nothing.
            if (existeComissao.booleanValue() && valorTotalComissao > 0.0) {
                lancamentos.add(this.getLancamentoComissaoRepresentante(dataLanc, valorTotalComissao, representante, vo));
            }
        }
        return lancamentos;
    }

    /**
     * Wraps a new commission entry in the link object for this return. Debit/credit and bank
     * movement are both set to 0, the registration date is now, and the amount is the note's
     * summed commission.
     */
    private DevolucaoVendasLancComissao getLancamentoComissaoRepresentante(Date dataLanc, Double valorTotalComissao, Representante representante, DevolucaoVendas vo) {
        LancamentoComissaoRepresentante l = new LancamentoComissaoRepresentante();
        l.setDataCadastro(new Date());
        l.setDataLancamento(dataLanc);
        l.setDebCred(Short.valueOf("0"));
        l.setEmpresa(vo.getEmpresa());
        l.setGerarMovimentoBancario(Short.valueOf("0"));
        l.setRepresentante(representante);
        l.setValor(valorTotalComissao);
        StringBuilder sb = new StringBuilder();
        sb.append("Lancamento de estorno de comissao referente a devolucao total/parcial da(s) nota(s): ");
        // The description lists every returned note number, then every returned item of the whole
        // return (not only this note's items), with quantities and percentage rounded to two
        // places.
        for (DevolucaoVendasNFPropria n : vo.getNotasPropriaDevolvida()) {
            sb.append(n.getNotaFiscalPropria().getNumeroNota());
            sb.append(" ");
        }
        for (DevolucaoVendasItens d : vo.getDevolucaoItens()) {
            sb.append("(NF: ");
            sb.append(d.getItemNotaPropria().getNotaFiscalPropria().getNumeroNota());
            sb.append(" Item: ");
            sb.append(d.getItemNotaPropria().getProduto().getIdentificador());
            sb.append(" Qtde Item: ");
            sb.append(ContatoFormatUtil.arrredondarNumero(d.getItemNotaPropria().getQuantidadeTotal(), 2));
            sb.append(" Perc Comissao: ");
            sb.append(ContatoFormatUtil.arrredondarNumero(d.getItemNotaPropria().getPercComissao(), 2));
            sb.append(" Qtde Devolver: ");
            sb.append(ContatoFormatUtil.arrredondarNumero(d.getQtdeDevolver(), 2));
            sb.append(")  ");
        }
        l.setObservacao(sb.toString());
        DevolucaoVendasLancComissao d = new DevolucaoVendasLancComissao();
        d.setDevolucaoVendas(vo);
        d.setLancamentoComissaoRepresentante(l);
        return d;
    }

    /**
     * Delegates to the DAO to find the return record that already includes the own-issued note
     * passed as "notaPropria".
     */
    public DevolucaoVendasNFPropria existeNFPropriaDevolvida(CoreRequestContext r) {
        NotaFiscalPropria n = (NotaFiscalPropria) r.getAttribute("notaPropria");
        return CoreDAOFactory.getInstance().getDAODevolucaoVendas().existeNFPropriaDevolvida(n);
    }

    /**
     * Same lookup as above for a third-party note passed as "notaTerceiros".
     */
    public DevolucaoVendasNFTerceiros existeNFTerceirosDevolvida(CoreRequestContext r) {
        NotaFiscalTerceiros n = (NotaFiscalTerceiros) r.getAttribute("notaTerceiros");
        return CoreDAOFactory.getInstance().getDAODevolucaoVendas().existeNFTerceirosDevolvida(n);
    }

    /**
     * Deletes the return. Titles in its credit group lose their back-reference first, and only the
     * last title visited is remembered for deletion afterwards.
     */
    public void deletarDevolucaoVendas(CoreRequestContext r) throws ExceptionDatabase, ExceptionService {
        DevolucaoVendas vo = (DevolucaoVendas) r.getAttribute("devolucaoVendas");
        Titulo tituloAntecipadoCredito = null;
        if (vo.getGrupoDeBaixaCredito() != null) {
            for (GrupoDeBaixaFormas gbf : vo.getGrupoDeBaixaCredito().getGrupoDeBaixaFormas()) {
                for (BaixaTitulo b : gbf.getBaixaTitulo()) {
                    b.getTitulo().setDevolucaoVendas(null);
                    tituloAntecipadoCredito = b.getTitulo();
                }
            }
        }
        // The return is deleted before the title so that the title no longer points at a removed
        // record; the title is then reloaded by key and cleared again before its own deletion.
        CoreDAOFactory.getInstance().getDAODevolucaoVendas().delete(vo);
        if (tituloAntecipadoCredito != null) {
            tituloAntecipadoCredito = (Titulo) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTitulo(), tituloAntecipadoCredito.getIdentificador());
            tituloAntecipadoCredito.setDevolucaoVendas(null);
            CoreDAOFactory.getInstance().getDAOTitulo().delete(tituloAntecipadoCredito);
        }
    }

    /**
     * Item value is product plus service minus discount, less any non-null non-destined insurance,
     * freight and accessory expense. For example, 100 + 0 - 10 with insurance 5 gives 85.
     */
    private Double getValorItem(ItemNotaFiscalPropria i) {
        Double valor = Double.valueOf(i.getVrProduto() + i.getVrServico() - i.getValorDesconto());
        if (i.getVrDescontoNaoDest() != null) {
        }
        if (i.getVrSeguroNaoDest() != null) {
            valor = valor - i.getVrSeguroNaoDest();
        }
        if (i.getVrFreteNaoDest() != null) {
            valor = valor - i.getVrFreteNaoDest();
        }
        if (i.getVrDespAcessoriaNaoDest() != null) {
            valor = valor - i.getVrDespAcessoriaNaoDest();
        }
        return valor;
    }

    /**
     * Removes all generated settlement records from a return while keeping the return. The three
     * links are captured, cleared and saved first, so no deleted record is still referenced when
     * the deletes run.
     */
    public DevolucaoVendas excluirTituloBaixaDevolucaoVendas(CoreRequestContext r) throws ExceptionDatabase {
        DevolucaoVendas vo = (DevolucaoVendas) r.getAttribute("devolucaoVendas");
        GrupoDeBaixa grupoBaixaDevolucao = vo.getGrupoDeBaixa();
        GrupoDeBaixa grupoBaixaCredito = vo.getGrupoDeBaixaCredito();
        Titulo tituloDevolver = vo.getTituloDevolver();
        vo.setGrupoDeBaixa(null);
        vo.setGrupoDeBaixaCredito(null);
        vo.setTituloDevolver(null);
        vo = (DevolucaoVendas) CoreDAOFactory.getInstance().getDAODevolucaoVendas().saveOrUpdate(vo);
        if (grupoBaixaDevolucao != null) {
            grupoBaixaDevolucao = (GrupoDeBaixa) CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().findByPrimaryKey(grupoBaixaDevolucao.getIdentificador());
            CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().delete(grupoBaixaDevolucao);
        }
        if (grupoBaixaCredito != null) {
            // Only the title of the first baixa in the first form is deleted, and it is read
            // before its group is removed. The credit group must therefore hold at least one form
            // with one baixa, otherwise get(0) throws.
            Titulo t = grupoBaixaCredito.getGrupoDeBaixaFormas().get(0).getBaixaTitulo().get(0).getTitulo();
            grupoBaixaCredito = (GrupoDeBaixa) CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().findByPrimaryKey(grupoBaixaCredito.getIdentificador());
            CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().delete(grupoBaixaCredito);
            t = (Titulo) CoreDAOFactory.getInstance().getDAOTitulo().findByPrimaryKey(t.getIdentificador());
            CoreDAOFactory.getInstance().getDAOTitulo().delete(t);
        }
        // The return title is reloaded by key and deleted last; the saved return, which no longer
        // references it, is what gets returned.
        if (tituloDevolver != null) {
            tituloDevolver = (Titulo) CoreDAOFactory.getInstance().getDAOTitulo().findByPrimaryKey(tituloDevolver.getIdentificador());
            CoreDAOFactory.getInstance().getDAOTitulo().delete(tituloDevolver);
        }
        return vo;
    }
}
