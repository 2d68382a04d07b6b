/*
 * Saves sales orders after analysing them. For each order it updates the linked sales quote
 * situation, prepares and checks payment titles, runs release validation into a
 * ValidacaoPedidoItem and reserves stock. If validation records a level-2 error, it throws before
 * anything is saved. Once the save succeeds, it generates e-mails and queues them for sending on
 * the AWT event thread. Options, user and validation mode come from the constructor and are shared
 * by every call.
 */
package selverio.service.impl.pedido;

import com.touchcomp.basementor.constants.enums.pedido.EnumValidacaoPedido;
import com.touchcomp.basementor.model.impl.ValidacaoPedidoItem;
import com.touchcomp.basementor.model.vo.Expedicao;
import com.touchcomp.basementor.model.vo.InfPagamentoPedido;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.SituacaoCotacaoVendas;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.validacaopedidos.ExceptionValidacaoPedidos;
import com.touchcomp.basementorservice.components.validacaoliberacaopedido.CompValidacaoLiberacaoPedido;
import com.touchcomp.basementorservice.model.Email;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionEmail;
import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionService;
import selverio.exceptions.ExceptionValidation;
import selverio.utilities.CoreUtilityFactory;

import org.apache.log4j.Logger;

class AuxSavePedido {

    /**
     * The billing options supply the quote situation to apply, and both option objects are passed
     * to order validation.
     */
    private final OpcoesFaturamento opcoesFaturamento;
    private final OpcoesFinanceiras opcoesFinanceiras;
    private OpcoesRelacionamento opcoesRelacionamento;
    private Usuario usuario;
    private EnumValidacaoPedido validarPedido;
    private static Logger logger = Logger.getLogger(AuxSavePedido.class);

    public AuxSavePedido(OpcoesFaturamento opcoesFaturamento, OpcoesFinanceiras opcoesFinanceiras, Usuario usuario, OpcoesRelacionamento opcoesRelationamento, EnumValidacaoPedido validarPedido) {
        this.opcoesFaturamento = opcoesFaturamento;
        this.opcoesFinanceiras = opcoesFinanceiras;
        this.opcoesRelacionamento = opcoesRelationamento;
        this.usuario = usuario;
        this.validarPedido = validarPedido;
    }

    /**
     * This constructor leaves usuario, opcoesRelacionamento and validarPedido null, so saves made
     * through it set a null last-modifying user and pass nulls to e-mail generation and
     * validation.
     */
    public AuxSavePedido(OpcoesFaturamento opcoesFaturamento, OpcoesFinanceiras opcoesFinanceiras) {
        this.opcoesFaturamento = opcoesFaturamento;
        this.opcoesFinanceiras = opcoesFinanceiras;
    }

    /**
     * The steps run in this order: analyse the order, stop if it is blocked, save, then e-mail.
     * Stock reservation belongs to the analysis step, so it happens before the block check.
     */
    ValidacaoPedidoItem savePedido(Pedido p) throws ExceptionService {
        p.setUsuarioUltMod(usuario);
        ValidacaoPedidoItem val = newValidacaoPedidoItem();
        analisarPedido(p, val);
        throwExCasoBloqueado(val);
        // The instance returned by the DAO replaces p, so the e-mail and the returned validation
        // refer to the saved order.
        p = salvarAtualizarPedidoDB(p);

        List<Email> emails = new LinkedList<>();
        criarEmails(p, emails);
        sendEmails(emails);
        val.setPedido(p);
        return val;
    }

    /**
     * The list form goes through saveUpdatePedidos, which validates all orders before saving any
     * of them.
     */
    ValidacaoPedidoItem savePedido(List<Pedido> p) throws ExceptionService {
        return saveUpdatePedidos(p);
    }

    /**
     * The three checked exceptions from these steps are logged and rethrown wrapped in
     * ExceptionService, so callers handle a single exception type.
     */
    private void analisarPedido(Pedido p, ValidacaoPedidoItem val) throws ExceptionService {
        try {
            atualizarSitCotVendas(p, opcoesFaturamento.getSituacaoCotVendasPedido());
            verificarTitulos(p);
            avaliarBloquearPedido(p, val);
            reservarEstoque(p);
        } catch (ExceptionGeracaoTitulos | ExceptionValidation | ExceptionValidacaoPedidos ex) {
            logger.error(ex.getClass(),ex);
            throw new ExceptionService(ex);
        }
    }

    /**
     * Every order is analysed into one shared val before any is saved, so a single blocked order
     * prevents saving the whole list. E-mails are generated from the saved orders, which val holds.
     */
    public ValidacaoPedidoItem saveUpdatePedidos(List<Pedido> pedidos) throws ExceptionService {
        List<Pedido> ret = new LinkedList<>();
        ValidacaoPedidoItem val = newValidacaoPedidoItem();
        for (Pedido pedido : pedidos) {
            analisarPedido(pedido, val);
        }
        throwExCasoBloqueado(val);
        for (Pedido pedido : pedidos) {
            // The last-modifying user is set only in the save loop, after every order has passed
            // analysis.
            pedido.setUsuarioUltMod(usuario);
            ret.add(salvarAtualizarPedidoDB(pedido));
        }
        List<Email> emails = new LinkedList<>();
        for (Pedido pedido : ret) {
            criarEmail(pedido, emails);
        }
        sendEmails(emails);
        val.setPedidos(ret);
        return val;
    }

    /**
     * The validator records its findings in val, and validarPedido selects how it validates. The
     * block decision is made afterwards by throwExCasoBloqueado.
     */
    private void avaliarBloquearPedido(Pedido p, ValidacaoPedidoItem val) throws ExceptionValidacaoPedidos {
        CompValidacaoLiberacaoPedido.validarPedido(opcoesFaturamento, opcoesFinanceiras, p, val, validarPedido);
    }

    private void verificarTitulos(Pedido p) throws ExceptionService, ExceptionGeracaoTitulos, ExceptionValidation {
        //situacao que cancela titulos ou expedicao com nota fiscal propria:
        //descarta as informacoes de pagamento sem gerar titulos
        if ((p.getSituacaoPedido().getCancelarTitulos() != null && p.getSituacaoPedido().getCancelarTitulos().equals((short) 1))
                || p.getExpedicao() != null && !p.getExpedicao().isEmpty() && ((Expedicao) p.getExpedicao().get(0)).getNotaFiscalPropria() != null) {
            p.getInfPagamentoPedido().clear();
            p.getInfPagamentoPedido().addAll(new ArrayList<InfPagamentoPedido>());
            return;
        }
        // Titles are generated only when no payment entry holds any. Titles that already exist are
        // kept and go straight to validation.
        if (!existeTitulos(p)) {
            criarTitulos(p);
        }
        if (existeTitulos(p)) {
            // Every title across all payment entries is checked together against the order's
            // payment condition and the financial options.
            CoreUtilityFactory.getUtilityTitulos().validarTitulos(p.getCondicoesPagamento(), opcoesFinanceiras, getTitulosPedido(p));
        }
        // The value check runs whether titles were just created or already existed.
        validarValoresTitulos(p);
    }

    private void criarTitulos(Pedido pedido) throws ExceptionGeracaoTitulos {
        CoreUtilityFactory.getUtilityTitulos().criarTitulos(pedido, opcoesFinanceiras);
    }

    private void validarValoresTitulos(Pedido p) throws ExceptionValidation {
        CoreUtilityFactory.getUtilityTitulos().validarValoresTitulo(p);
    }

    /**
     * This is a no-op when no target situation is configured or the order has no linked sales
     * quote.
     */
    private void atualizarSitCotVendas(Pedido p, SituacaoCotacaoVendas sit) {
        if (sit == null) {
            return;
        }
        if (p.getCotacaoVendas() == null) {
            return;
        }
        CoreDAOFactory.getInstance().getDAOCotacaoVendas().atualizarSituacaoCotacaoVendas(p.getCotacaoVendas(), sit);
    }

    private void reservarEstoque(Pedido p) throws ExceptionService {
        // Stock is reserved in the order's own reserve stock center, with the remaining arguments
        // fixed at null and 0.
        new UtilReservaEstoque().reservarEstoque(p, p.getCentroEstoqueReserva(), null, (short) 0, null);
    }

    private void sendEmails(final List<Email> emails) {

        // The send is queued on the AWT event thread, so the save returns without waiting. A
        // failed e-mail is only logged and never undoes or fails the save.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (Email email : emails) {
                    try {
                        CoreUtilityFactory.getUtilityEmail().sendEmail(email);
                    } catch (ExceptionEmail ex) {
                        logger.error(ex.getClass(), ex);
                    }
                }
            }
        });
    }

    /**
     * A null result from gerarEmail means there is no e-mail for this order, and nothing is added.
     */
    private void criarEmail(Pedido p, List<Email> emails) throws ExceptionService {
        Email gen = CoreUtilityFactory.getUtilityPedido().gerarEmail(p, opcoesRelacionamento, usuario);
        if (gen != null) {
            emails.add(gen);
        }
    }

    private void throwExCasoBloqueado(ValidacaoPedidoItem val) throws ExceptionService {
        // Only findings at level 2 stop the save. The exception carries the problems collected
        // across all analysed orders.
        if (val.contemErro((short) 2)) {
            throw new ExceptionService(val.getProblemasEncontrados());
        }
    }

    private ValidacaoPedidoItem newValidacaoPedidoItem() {
        ValidacaoPedidoItem val = new ValidacaoPedidoItem();
        if (opcoesFaturamento.getConfValidacaoPedidos() != null) {

        }
        return val;
    }

    /**
     * Database failures are rethrown as ExceptionService. The saved instance, which may be a
     * different object from p, is returned.
     */
    private Pedido salvarAtualizarPedidoDB(Pedido p) throws ExceptionService {
        try {
            p = (Pedido) CoreDAOFactory.getInstance().getDAOPedido().saveOrUpdate(p);
            return p;
        } catch (ExceptionDatabase ex) {
            throw new ExceptionService(ex);
        }
    }

    private void criarEmails(Pedido p, List<Email> emails) throws ExceptionService {
        criarEmail(p, emails);
    }

    /**
     * Returns true as soon as any payment entry has a non-empty title list. Null lists count as no
     * titles.
     */
    private boolean existeTitulos(Pedido p) {
        for (InfPagamentoPedido i : p.getInfPagamentoPedido()) {
            if ((i.getTitulos() != null && !i.getTitulos().isEmpty())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flattens the titles of all payment entries into one new list and skips entries whose title
     * list is null.
     */
    private List<Titulo> getTitulosPedido(Pedido p) {
        List<Titulo> titulos = new ArrayList<Titulo>();
        for (InfPagamentoPedido i : p.getInfPagamentoPedido()) {
            if (i.getTitulos() != null) {
                titulos.addAll(i.getTitulos());
            }
        }
        return titulos;
    }
}
