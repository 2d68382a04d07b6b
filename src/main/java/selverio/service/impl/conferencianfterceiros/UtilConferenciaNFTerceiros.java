/*
 * Saves and deletes the four partial releases of a third-party invoice (the conference, plus
 * financial, fiscal and quality), and applies or reverts their effects on the invoice. Each save
 * method writes its release first. When the release is marked conferida,
 * isValidAndCreateUltimaLiberacao compares the release types enabled in the purchase options with
 * the conferida releases attached to the shared LiberacaoNFTerceiros. Only when these match does
 * createLiberacoes run every effect and save the note. When a release is saved unmarked, the
 * full-release flag is cleared and only that release's own effect is reverted. Delete methods
 * revert a conferida release's effect, unlink it from the parent release, flush and delete it.
 */
package selverio.service.impl.conferencianfterceiros;

import com.touchcomp.basementor.model.vo.ConferenciaNFTerceiros;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.GradeItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.InfPagamentoNfTerceiros;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceiros;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceirosFinanceiro;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceirosFiscal;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceirosQualidade;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OpcoesCompraSuprimentos;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;
import contatocore.util.ContatoFormatUtil;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreServiceFactory;
import selverio.utilities.CoreUtilityFactory;

import org.hibernate.Query;

public class UtilConferenciaNFTerceiros {

    /**
     * Either conferida or liberarConferencia equal to 1 counts as done here and may trigger the
     * full release. Otherwise the grade stock movement is switched off and the note is saved.
     */
    public ConferenciaNFTerceiros salvaConferenciaNFTerceiros(ConferenciaNFTerceiros vo,
            OpcoesCompraSuprimentos opcoesCompra, EmpresaContabilidade empresaContabilidade)
            throws ExceptionDatabase, ExceptionService {

        // The instance returned by the DAO replaces the argument, so the checks below and the
        // value returned use the saved state.
        vo = (ConferenciaNFTerceiros) CoreDAOFactory.getInstance().getDAOConferenciaNFTerceiros().saveOrUpdate(vo);

        if (vo.getConferida().equals((short) 1) || vo.getLiberarConferencia().equals((short) 1)) {

            isValidAndCreateUltimaLiberacao(opcoesCompra, vo.getLiberacaoNota(), empresaContabilidade, true);

        } else {
            // An unmarked save always clears the full-release flag, even when the other releases
            // are still conferida. It then reverts only the stock effect that belongs to this
            // release.
            vo.getLiberacaoNota().setConferidaTotalmente((short) 0);
            NotaFiscalTerceiros nota = vo.getLiberacaoNota().getNotaTerceiros();
            nota = atualizarMovimentacaoEstoqueNotaTerceiros(nota, opcoesCompra, Boolean.FALSE);
            nota = updateNotaTerceiros(nota);
        }
        return vo;
    }

    /**
     * Unlike the conference save, only the conferida flag is tested here; there is no
     * liberarConferencia shortcut.
     */
    public LiberacaoNFTerceirosFinanceiro salvaLiberacaoFinanceiraNFTerceiros(LiberacaoNFTerceirosFinanceiro vo,
            OpcoesCompraSuprimentos opcoesCompra, EmpresaContabilidade empresaContabilidade)
            throws ExceptionDatabase, ExceptionService {

        vo = (LiberacaoNFTerceirosFinanceiro) CoreDAOFactory.getInstance().getDAOLiberacaoNFTerceirosFinanceiro().saveOrUpdate(vo);

        if (vo.getConferida().equals((short) 1)) {
            isValidAndCreateUltimaLiberacao(opcoesCompra, vo.getLiberacaoNota(), empresaContabilidade, true);
        } else {
            vo.getLiberacaoNota().setConferidaTotalmente((short) 0);
            NotaFiscalTerceiros nota = vo.getLiberacaoNota().getNotaTerceiros();
            // Reverting sets provisao to 0 on every title, subject to the financial gate inside
            // the helper.
            nota = atualizarTitulosNotaTerceiros(nota, opcoesCompra, Boolean.FALSE);
            nota = updateNotaTerceiros(nota);
        }

        return vo;
    }

    /**
     * The unmarked branch reverts both fiscal effects: the fiscal books and the accounting batch
     * reference.
     */
    public LiberacaoNFTerceirosFiscal salvaLiberacaoFiscalNFTerceiros(LiberacaoNFTerceirosFiscal vo,
            OpcoesCompraSuprimentos opcoesCompra, EmpresaContabilidade empresaContabilidade)
            throws ExceptionDatabase, ExceptionService {

        vo = (LiberacaoNFTerceirosFiscal) CoreDAOFactory.getInstance().getDAOLiberacaoNFTerceirosFiscal().saveOrUpdate(vo);

        if (vo.getConferida().equals((short) 1)) {
            isValidAndCreateUltimaLiberacao(opcoesCompra, vo.getLiberacaoNota(), empresaContabilidade, true);
        } else {
            vo.getLiberacaoNota().setConferidaTotalmente((short) 0);
            NotaFiscalTerceiros nota = vo.getLiberacaoNota().getNotaTerceiros();
            // Books are cleared before the batch reference is dropped. Both helpers use the
            // liberacaoFiscal gate, so with utilizarSomenteLibSel active and liberacaoFiscal not
            // 1, the note is only saved.
            nota = gerarLivrosFiscais(nota, opcoesCompra, Boolean.FALSE);
            nota = gerarLancamentosContabeis(nota, empresaContabilidade, opcoesCompra, Boolean.FALSE);
            nota = updateNotaTerceiros(nota);
        }


        return vo;
    }

    public LiberacaoNFTerceirosQualidade salvaLiberacaoQualidadeNFTerceiros(LiberacaoNFTerceirosQualidade vo,
            OpcoesCompraSuprimentos opcoesCompra, EmpresaContabilidade empresaContabilidade)
            throws ExceptionDatabase, ExceptionService {

        vo = (LiberacaoNFTerceirosQualidade) CoreDAOFactory.getInstance().getDAOLiberacaoNFTerceirosQualidade().saveOrUpdate(vo);

        if (vo.getConferida().equals((short) 1)) {
            isValidAndCreateUltimaLiberacao(opcoesCompra, vo.getLiberacaoNota(), empresaContabilidade, true);
        } else {
            vo.getLiberacaoNota().setConferidaTotalmente((short) 0);
            // Quality has no effect of its own on the note, so the unmarked case only clears the
            // full-release flag and saves the note.
            updateNotaTerceiros(vo.getLiberacaoNota().getNotaTerceiros());
        }

        return vo;
    }

    /**
     * Sets provisao on every title of every payment entry of the note: 1 when liberado, 0
     * otherwise. If utilizarSomenteLibSel is non-null and non-zero, this happens only when
     * liberacaoFinanceiro is 1. If utilizarSomenteLibSel is null or 0, the titles are always
     * updated. The note is changed in place and returned so callers can chain.
     */
    private NotaFiscalTerceiros atualizarTitulosNotaTerceiros(NotaFiscalTerceiros notaTerceiros, OpcoesCompraSuprimentos opcoesCompra, Boolean liberado) {
        if (opcoesCompra.getUtilizarSomenteLibSel() != null
                && !opcoesCompra.getUtilizarSomenteLibSel().equals((short) 0)) {
            if (opcoesCompra.getLiberacaoFinanceiro() != null
                    && opcoesCompra.getLiberacaoFinanceiro().equals((short) 1)) {
                for (InfPagamentoNfTerceiros inf : notaTerceiros.getInfPagamentoNfTerceiros()) {
                    for (Titulo t : inf.getTitulos()) {
                        if (liberado) {
                            t.setProvisao((short) 1);
                        } else {
                            t.setProvisao((short) 0);
                        }
                    }
                }
            }
        } else {
            for (InfPagamentoNfTerceiros inf : notaTerceiros.getInfPagamentoNfTerceiros()) {
                for (Titulo t : inf.getTitulos()) {
                    if (liberado) {
                        t.setProvisao((short) 1);
                    } else {
                        t.setProvisao((short) 0);
                    }
                }
            }
        }
        return notaTerceiros;
    }

    /**
     * Touches only items whose fiscal model has movimentacaoFisica 1. For those items, every grade
     * line gets movimentacaoFisica 1 or 0 according to liberado. The gate works like the title
     * update but tests liberacaoEstoque, so with the gate active and stock release off nothing
     * changes.
     */
    private NotaFiscalTerceiros atualizarMovimentacaoEstoqueNotaTerceiros(NotaFiscalTerceiros notaTerceiros, OpcoesCompraSuprimentos opcoesCompra, Boolean liberado) {
        if (opcoesCompra.getUtilizarSomenteLibSel() != null
                && !opcoesCompra.getUtilizarSomenteLibSel().equals((short) 0)) {
            if (opcoesCompra.getLiberacaoEstoque() != null
                    && opcoesCompra.getLiberacaoEstoque().equals((short) 1)) {
                for (ItemNotaTerceiros item : notaTerceiros.getItemNotaTerceiros()) {
                    if (item.getModeloFiscal().getMovimentacaoFisica().shortValue() == 1) {
                        for (GradeItemNotaTerceiros gr : item.getGrade()) {
                            if (liberado) {
                                gr.setMovimentacaoFisica((short) 1);
                            } else {
                                gr.setMovimentacaoFisica((short) 0);
                            }
                        }
                    }
                }
            }
        } else {
            for (ItemNotaTerceiros item : notaTerceiros.getItemNotaTerceiros()) {
                if (item.getModeloFiscal().getMovimentacaoFisica().shortValue() == 1) {
                    for (GradeItemNotaTerceiros gr : item.getGrade()) {
                        if (liberado) {
                            gr.setMovimentacaoFisica((short) 1);
                        } else {
                            gr.setMovimentacaoFisica((short) 0);
                        }
                    }
                }
            }
        }
        return notaTerceiros;
    }

    /**
     * Callers assign the returned instance over their local reference instead of keeping the one
     * passed in.
     */
    private NotaFiscalTerceiros updateNotaTerceiros(NotaFiscalTerceiros nota) throws ExceptionDatabase {
        nota = (NotaFiscalTerceiros) CoreDAOFactory.getInstance().getDAONotaFiscalTerceiros().saveOrUpdate(nota);
        return nota;
    }

    /**
     * A note without an identifier has nothing persisted yet, so there is nothing to compare.
     * Otherwise the summed grade quantity in the database must equal the in-memory sum, both
     * rounded to 6 places, so the order in which the quantities are added does not matter.
     */
    void validarQtdeItensNFTerceirosConferida(NotaFiscalTerceiros vo) throws ExceptionService {
        if ((vo.getIdentificador() == null)) {
            return;
        }
        Double qtdeAntiga = getQtdeItensOldNFTerceirosConferida(vo);
        Double qtdeNova = getQtdeItensNewNFTerceirosConferida(vo);
        // Example: 3.0000001 from the database and 3.0 in memory both round to 3.0 and pass, while
        // 3.0 against 2.5 throws.
        if (!ContatoFormatUtil.arrredondarNumero(qtdeAntiga, 6).equals(ContatoFormatUtil.arrredondarNumero(qtdeNova, 6))) {
            throw new ExceptionService("A quantidade de itens não é igual a Conferência feita para esta nota anteriormente!");
        }
    }

    private Double getQtdeItensOldNFTerceirosConferida(NotaFiscalTerceiros vo) {
        // The inner joins yield no rows for a note without items or grade lines. The sum is then
        // null, which is turned into 0.0 below.
        String hql = "select sum(g.quantidade) from NotaFiscalTerceiros n inner join n.itemNotaTerceiros i inner join i.grade g where  n.identificador = :idNotaTerceiros";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setLong("idNotaTerceiros", vo.getIdentificador());
        Double qtde = (Double) q.uniqueResult();
        return qtde != null ? qtde : 0.0;
    }

    private Double getQtdeItensNewNFTerceirosConferida(NotaFiscalTerceiros vo) {
        // Adds every grade quantity of every item, starting from 0.0. A note without items
        // therefore gives 0.0, matching the database side's null-to-zero case.
        Double qtde = 0.0;
        for (ItemNotaTerceiros item : vo.getItemNotaTerceiros()) {
            for (GradeItemNotaTerceiros gr : item.getGrade()) {
                qtde = qtde + gr.getQuantidade();
            }
        }
        return qtde;
    }

    /**
     * When liberado and the company's lancNotaTerceiros is 0, the note is integrated through the
     * accounting service and the returned batch is stored on it. When liberado with any other
     * lancNotaTerceiros value, the existing batch reference is left untouched. When not liberado,
     * the reference is cleared. The gate is liberacaoFiscal, the same one the fiscal books use.
     */
    private NotaFiscalTerceiros gerarLancamentosContabeis(NotaFiscalTerceiros nota, EmpresaContabilidade empresaContabilidade,
            OpcoesCompraSuprimentos opcoesCompra, Boolean liberado) throws ExceptionService {
        if (opcoesCompra.getUtilizarSomenteLibSel() != null
                && !opcoesCompra.getUtilizarSomenteLibSel().equals((short) 0)) {
            if (opcoesCompra.getLiberacaoFiscal() != null
                    && opcoesCompra.getLiberacaoFiscal().equals((short) 1)) {
                if (liberado) {
                    if (empresaContabilidade.getLancNotaTerceiros().equals((short) 0)) {
                        LoteContabil loteContabil = CoreServiceFactory.getServiceLancamento().integrarNotaFiscalTerceiros(nota);
                        nota.setLoteContabil(loteContabil);
                    }
                } else {
                    nota.setLoteContabil(null);
                }
            }
        } else {
            if (liberado) {
                if (empresaContabilidade.getLancNotaTerceiros().equals((short) 0)) {
                    LoteContabil loteContabil = CoreServiceFactory.getServiceLancamento().integrarNotaFiscalTerceiros(nota);
                    nota.setLoteContabil(loteContabil);
                }
            } else {
                nota.setLoteContabil(null);
            }
        }
        return nota;
    }

    /**
     * When liberado, rebuilds the fiscal books from the note's items, document model, document
     * situation, and service state and city. When not liberado, it empties them.
     * Expression-evaluation failures are rethrown as ExceptionService with the same message.
     */
    private NotaFiscalTerceiros gerarLivrosFiscais(NotaFiscalTerceiros nota, OpcoesCompraSuprimentos opcoesCompra, Boolean liberado) throws ExceptionService {

        if (opcoesCompra.getUtilizarSomenteLibSel() != null
                && !opcoesCompra.getUtilizarSomenteLibSel().equals((short) 0)) {
            if (opcoesCompra.getLiberacaoFiscal() != null
                    && opcoesCompra.getLiberacaoFiscal().equals((short) 1)) {
                if (liberado) {
                    try {
                        // The list is cleared before the summary call. The utility therefore
                        // receives the now-empty collection as its second argument, and its result
                        // is added back into that same collection.
                        nota.getLivrosFiscais().clear();
                        nota.getLivrosFiscais().addAll(CoreUtilityFactory.getUtilityNotaFiscalTerceiros().getLivrosFiscaisResumo(nota.getItemNotaTerceiros(),
                                nota.getLivrosFiscais(),
                                nota.getModeloDocFiscal(),
                                nota.getSituacaoDocumento(),
                                nota.getUfPrestacao(),
                                nota.getCidadePrestacao()));
                    } catch (ExceptionAvaliadorExpressoes ex) {
                        throw new ExceptionService(ex.getMessage());
                    }
                } else {
                    nota.getLivrosFiscais().clear();
                }
            }
        } else {
            if (liberado) {
                try {
                    // This is the same rebuild as above, reached when utilizarSomenteLibSel is
                    // null or 0, so no type flag is consulted.
                    nota.getLivrosFiscais().clear();
                    nota.getLivrosFiscais().addAll(CoreUtilityFactory.getUtilityNotaFiscalTerceiros().getLivrosFiscaisResumo(nota.getItemNotaTerceiros(),
                            nota.getLivrosFiscais(),
                            nota.getModeloDocFiscal(),
                            nota.getSituacaoDocumento(),
                            nota.getUfPrestacao(),
                            nota.getCidadePrestacao()));
                } catch (ExceptionAvaliadorExpressoes ex) {
                    throw new ExceptionService(ex.getMessage());
                }
            } else {
                nota.getLivrosFiscais().clear();
            }
        }
        return nota;
    }

    /**
     * Acts only when atualizarDataNFLiberacao is 1. It stamps the current time as the entry date
     * and copies that same Date instance into every grade line's entry/exit date, so all lines
     * share one timestamp.
     */
    private NotaFiscalTerceiros atualizarDataNF(NotaFiscalTerceiros nota, OpcoesCompraSuprimentos opcoesCompra) {
        if (opcoesCompra.getAtualizarDataNFLiberacao().equals((short) 1)) {
            nota.setDataEntrada(new Date());
            for (ItemNotaTerceiros i : nota.getItemNotaTerceiros()) {
                for (GradeItemNotaTerceiros g : i.getGrade()) {
                    g.setDataEntradaSaida(nota.getDataEntrada());
                }
            }
        }
        return nota;
    }

    /**
     * The stock movement is undone only if the conference was conferida. The note is changed in
     * memory and not saved explicitly by this method.
     */
    Boolean excluirConferenciaNFTerceiros(ConferenciaNFTerceiros vo, OpcoesCompraSuprimentos opcoesCompra, EmpresaContabilidade empresaContabilidade) throws ExceptionDatabase, ExceptionService {
        if (vo.getConferida().equals((short) 1)) {
            NotaFiscalTerceiros nota = vo.getLiberacaoNota().getNotaTerceiros();
            nota = atualizarMovimentacaoEstoqueNotaTerceiros(nota, opcoesCompra, Boolean.FALSE);
        }
        LiberacaoNFTerceiros l = vo.getLiberacaoNota();
        // The parent release stops pointing at this conference before the delete. The first flush
        // writes that unlink, the saveOrUpdate and second flush write the conference itself, and
        // only then is it deleted. The DAO's boolean result is returned unchanged.
        l.setLiberacaoEstoque(null);
        CoreBdUtil.getInstance().getSession().flush();
        vo = (ConferenciaNFTerceiros) CoreDAOFactory.getInstance().getDAOConferenciaNFTerceiros().saveOrUpdate(vo);
        CoreBdUtil.getInstance().getSession().flush();
        return CoreDAOFactory.getInstance().getDAOConferenciaNFTerceiros().delete(vo);
    }

    Boolean excluirLiberacaoFinanceiraNFTerceiros(LiberacaoNFTerceirosFinanceiro vo, OpcoesCompraSuprimentos opcoesCompra, EmpresaContabilidade empresaContabilidade) throws ExceptionDatabase, ExceptionService {
        // Only a conferida financial release has its title provisions reverted before removal.
        if (vo.getConferida().equals((short) 1)) {
            NotaFiscalTerceiros nota = vo.getLiberacaoNota().getNotaTerceiros();
            nota = atualizarTitulosNotaTerceiros(nota, opcoesCompra, Boolean.FALSE);
        }
        LiberacaoNFTerceiros l = vo.getLiberacaoNota();
        // Uses the same unlink, flush, save, flush, delete order as the conference deletion, here
        // on the financial slot.
        l.setLiberacaoFinanceira(null);
        CoreBdUtil.getInstance().getSession().flush();
        vo = (LiberacaoNFTerceirosFinanceiro) CoreDAOFactory.getInstance().getDAOLiberacaoNFTerceirosFinanceiro().saveOrUpdate(vo);
        CoreBdUtil.getInstance().getSession().flush();
        return CoreDAOFactory.getInstance().getDAOLiberacaoNFTerceirosFinanceiro().delete(vo);

    }

    Boolean excluirLiberacaoFiscalNFTerceiros(LiberacaoNFTerceirosFiscal vo, OpcoesCompraSuprimentos opcoesCompra, EmpresaContabilidade empresaContabilidade) throws ExceptionDatabase, ExceptionService {
        // A conferida fiscal release has its books cleared and its batch reference dropped, both
        // under the fiscal gate, before it is unlinked and deleted.
        if (vo.getConferida().equals((short) 1)) {
            NotaFiscalTerceiros nota = vo.getLiberacaoNota().getNotaTerceiros();
            nota = gerarLivrosFiscais(nota, opcoesCompra, Boolean.FALSE);
            nota = gerarLancamentosContabeis(nota, empresaContabilidade, opcoesCompra, Boolean.FALSE);
        }
        LiberacaoNFTerceiros l = vo.getLiberacaoNota();
        l.setLiberacaoFiscal(null);
        CoreBdUtil.getInstance().getSession().flush();
        vo = (LiberacaoNFTerceirosFiscal) CoreDAOFactory.getInstance().getDAOLiberacaoNFTerceirosFiscal().saveOrUpdate(vo);
        CoreBdUtil.getInstance().getSession().flush();
        return CoreDAOFactory.getInstance().getDAOLiberacaoNFTerceirosFiscal().delete(vo);

    }

    /**
     * Quality has no effect on the note, so deletion only unlinks and removes the release,
     * whatever its conferida flag.
     */
    Boolean excluirLiberacaoQualidadeNFTerceiros(LiberacaoNFTerceirosQualidade vo, OpcoesCompraSuprimentos opcoesCompra, EmpresaContabilidade empresaContabilidade) throws ExceptionDatabase, ExceptionService {
        LiberacaoNFTerceiros l = vo.getLiberacaoNota();
        l.setLiberacaoQualidade(null);
        CoreBdUtil.getInstance().getSession().flush();
        vo = (LiberacaoNFTerceirosQualidade) CoreDAOFactory.getInstance().getDAOLiberacaoNFTerceirosQualidade().saveOrUpdate(vo);
        CoreBdUtil.getInstance().getSession().flush();
        return CoreDAOFactory.getInstance().getDAOLiberacaoNFTerceirosQualidade().delete(vo);

    }

    /**
     * Counts the release types enabled in the options, then decrements once for each release
     * attached to the parent that is marked conferida. The full release runs when the counter
     * reaches exactly zero, so it runs at most once per call. Example: with stock and fiscal
     * enabled the count is 2; a conferida conference brings it to 1 and a conferida fiscal release
     * to 0, which triggers createLiberacoes. With no type enabled the count stays 0 and nothing
     * runs. Every caller in this class passes liberada as true.
     */
    private void isValidAndCreateUltimaLiberacao(OpcoesCompraSuprimentos opcoesCompra, LiberacaoNFTerceiros liberacao, EmpresaContabilidade empresaContabilidade, boolean liberada) throws ExceptionService, ExceptionDatabase {
        int countTiposLiberacao = 0;
        // The four option flags are compared with equals directly, so each must be set; only the
        // value 1 counts as enabled.
        if (opcoesCompra.getLiberacaoEstoque().equals((short) 1)) {
            countTiposLiberacao++;
        }
        if (opcoesCompra.getLiberacaoFinanceiro().equals((short) 1)) {
            countTiposLiberacao++;
        }
        if (opcoesCompra.getLiberacaoFiscal().equals((short) 1)) {
            countTiposLiberacao++;
        }
        if (opcoesCompra.getLiberacaoQualidade().equals((short) 1)) {
            countTiposLiberacao++;
        }

        // Verificar se todas as liberações ja foram feitas para poder efetuar realmente as ações da liberação.
        if (countTiposLiberacao > 0) {
            // The conference deletion clears this stock slot. Only its conferida flag is checked
            // here, not liberarConferencia.
            if (liberacao.getLiberacaoEstoque() != null) {
                if (liberacao.getLiberacaoEstoque().getConferida().equals((short) 1)) {
                    countTiposLiberacao--;
                    // The zero check is repeated after each decrement because any of the four
                    // slots can be the last one to complete the count.
                    if (countTiposLiberacao == 0) {
                        createLiberacoes(liberacao, opcoesCompra, empresaContabilidade, liberada);
                    }
                }
            }
            if (liberacao.getLiberacaoFinanceira() != null) {
                if (liberacao.getLiberacaoFinanceira().getConferida().equals((short) 1)) {
                    countTiposLiberacao--;
                    if (countTiposLiberacao == 0) {
                        createLiberacoes(liberacao, opcoesCompra, empresaContabilidade, liberada);
                    }
                }
            }
            if (liberacao.getLiberacaoFiscal() != null) {
                if (liberacao.getLiberacaoFiscal().getConferida().equals((short) 1)) {
                    countTiposLiberacao--;
                    if (countTiposLiberacao == 0) {
                        createLiberacoes(liberacao, opcoesCompra, empresaContabilidade, liberada);
                    }
                }
            }
            if (liberacao.getLiberacaoQualidade() != null) {
                if (liberacao.getLiberacaoQualidade().getConferida().equals((short) 1)) {
                    countTiposLiberacao--;
                    if (countTiposLiberacao == 0) {
                        createLiberacoes(liberacao, opcoesCompra, empresaContabilidade, liberada);
                    }
                }
            }
        }
    }

    /**
     * Marks the parent as fully released, then applies every effect to the note in a fixed order,
     * each behind its own gate. The entry date is updated first, so the later steps and the final
     * save work on the note with its new date.
     */
    private void createLiberacoes(LiberacaoNFTerceiros liberacao, OpcoesCompraSuprimentos opcoesCompra, EmpresaContabilidade empresaContabilidade, boolean liberada) throws ExceptionService, ExceptionDatabase {
        liberacao.setConferidaTotalmente((short) 1);
        NotaFiscalTerceiros nota = liberacao.getNotaTerceiros();
        nota = atualizarDataNF(nota, opcoesCompra);
        nota = atualizarTitulosNotaTerceiros(nota, opcoesCompra, liberada);
        nota = atualizarMovimentacaoEstoqueNotaTerceiros(nota, opcoesCompra, liberada);
        nota = gerarLivrosFiscais(nota, opcoesCompra, liberada);
        nota = gerarLancamentosContabeis(nota, empresaContabilidade, opcoesCompra, liberada);
        // One save persists the changes that all the steps above made in memory.
        nota = updateNotaTerceiros(nota);
    }
}
