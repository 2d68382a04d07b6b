/*
 * Derives PlanoConta data in four ways: the level and parent of an account code from its trailing
 * zeros, the debit and credit accounts of an RPS model, the SPED account valid for a period, and
 * the debit, credit and management accounts for own-issued and third-party invoices. Both invoice
 * methods follow one flow: fetch the accounting parametrization through
 * findParametrizacaoCtbModeloFiscal, take accounts from it, fall back to the product, customer or
 * supplier, and pack the result in DadosContas. The two SPED lookups apply the same selection
 * rule; one starts from a loaded PlanoConta and the other queries by code through the Hibernate
 * session from CoreBdUtil.
 */
package selverio.utilities.impl.planoconta;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.ModeloRPS;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.NaturezaOperacaoModFiscal;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbModFiscal;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.PlanoContaContabilSped;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.PlanoContaSped;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.SubEspecie;
import com.touchcomp.basementor.model.vo.UnidadeFatTomPrestRPS;

import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionParametrizacaoCtbModFiscalNotFound;
import selverio.exceptions.ExceptionService;
import selverio.utilities.impl.parametrizacaoctbmodfiscal.UtilParametrizacaoCtbModeloFiscal;

import org.hibernate.Query;
import org.hibernate.Session;

public class UtilityPlanoConta {

    /**
     * The longest suffix is tested first because a code ending in nine zeros also ends in eight,
     * seven and five. For example, 1100000000 ends in eight zeros and gives 2, 1120300000 ends in
     * five and gives 4, and 1120300001 gives 5. A code ending in exactly six zeros also gives 4.
     */
    public static Integer getNivelPlanoConta(String codigo) {
        if (codigo.endsWith("000000000")) {
            return 1;
        }
        if (codigo.endsWith("00000000")) {
            return 2;
        }
        if (codigo.endsWith("0000000")) {
            return 3;
        }
        if (codigo.endsWith("00000")) {
            return 4;
        }
        return 5;
    }

    /**
     * True exactly when getNivelPlanoConta would return 5, that is, when the last five characters
     * are not all zeros.
     */
    public static boolean isContaSintetica(String codConta) {
        return !codConta.endsWith("00000");
    }

    /**
     * Keeps the prefix of the given level's parent and pads it with zeros to ten characters. For
     * example, level 5 code 1120300001 keeps 11203 and returns 1120300000, and level 4 code
     * 1120300000 keeps 112 and returns 1120000000. Level 1 and any other level return the empty
     * string, and substring throws when the code is shorter than the kept prefix.
     */
    public static String getCodigoPlanoContaSuperior(Integer nivel, String codigo) {
        if (nivel == 5) {
            return codigo.substring(0, 5) + "00000";
        }
        if (nivel == 4) {
            return codigo.substring(0, 3) + "0000000";
        }
        if (nivel == 3) {
            return codigo.substring(0, 2) + "00000000";
        }
        if (nivel == 2) {
            return codigo.substring(0, 1) + "000000000";
        }
        return "";
    }

    /**
     * Uses the same suffix rules as getNivelPlanoConta but returns the level as a character.
     */
    public static char getNivelPlanoContaChar(String codigo) {
        if (codigo.endsWith("000000000")) {
            return '1';
        }
        if (codigo.endsWith("00000000")) {
            return '2';
        }
        if (codigo.endsWith("0000000")) {
            return '3';
        }
        if (codigo.endsWith("00000")) {
            return '4';
        }
        return '5';
    }

    /**
     * When the model's entradaSaida is 1, the model's credit account is returned even if it is
     * null. Otherwise a null model credit account falls back to getPlanoContaFornecedor of the
     * unit's tomador/prestador.
     */
    public PlanoConta getPlanoContaCreditoRPS(ModeloRPS m, UnidadeFatTomPrestRPS u) {
        if (m.getEntradaSaida().shortValue() == 1) {
            return m.getContaCredito();
        } else {
            if (m.getContaCredito() != null) {
                return m.getContaCredito();
            } else {
                return u.getTomadorPrestadorRPS().getPlanoContaFornecedor();
            }
        }
    }

    /**
     * Mirrors the credit rule: with entradaSaida 1, a null model debit account falls back to the
     * tomador/prestador's getPlanoContaCliente. Otherwise the model's debit account is returned as
     * is, possibly null.
     */
    public PlanoConta getPlanoContaDebitoRPS(ModeloRPS m, UnidadeFatTomPrestRPS u) {
        if (m.getEntradaSaida().shortValue() == 1) {
            if (m.getContaDebito() != null) {
                return m.getContaDebito();
            } else {
                return u.getTomadorPrestadorRPS().getPlanoContaCliente();
            }
        } else {
            return m.getContaDebito();
        }
    }

    /**
     * Returns null when the PlanoConta has no link list, when the list is empty, or when no link's
     * validity matches.
     */
    public PlanoContaSped findPlanoContaSpedPorPlanoContaAndData(PlanoConta planoConta, Date dataInicial, Date dataFinal) {
        if (planoConta.getPlanoContaContabilSped() != null) {
            //Esta contido apenas 1 elemento
            if (planoConta.getPlanoContaContabilSped().size() == 1) {
                // A single link is returned without checking its validity dates.
                return planoConta.getPlanoContaContabilSped().get(0).getPlanoContaSped();
            } else {
                // With several links, the first in list order wins if its validity covers the
                // whole period: a null start or one on or before dataInicial, and a null end or
                // one on or after dataFinal. A window that starts after dataInicial or ends before
                // dataFinal is skipped.
                for (PlanoContaContabilSped ps : planoConta.getPlanoContaContabilSped()) {
                    PlanoContaSped planoSped = ps.getPlanoContaSped();
                    //Compara inicial
                    if (planoSped.getDataInicioValidade() != null && !(planoSped.getDataInicioValidade().equals(dataInicial)
                            || planoSped.getDataInicioValidade().before(dataInicial))) {
                        continue;
                    } //Compara final
                    else if (planoSped.getDataFimValidade() != null && !(planoSped.getDataFimValidade().equals(dataFinal)
                            || planoSped.getDataFimValidade().after(dataFinal))) {
                        continue;
                    }
                    return planoSped;
                }
            }
        }
        return null;
    }

    /**
     * Applies the same selection as findPlanoContaSpedPorPlanoContaAndData, but takes the links
     * from an HQL query that joins PlanoContaContabilSped to its PlanoConta and matches on the
     * code, with distinct collapsing duplicate rows.
     */
    public PlanoContaSped findPlanoContaSpedPorCodigoContaAndData(String codigoConta, Date dataInicial, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select distinct pcs from PlanoContaContabilSped pcs "
                + " inner join pcs.planoConta pc "
                + " where pc.codigo = :codigo";

        Query q = s.createQuery(query);
        q.setString("codigo", codigoConta);
        List l = q.list();
        if (l != null) {
            //Esta contido apenas 1 elemento
            if (l.size() == 1) {
                // As in the method above, a single row is returned without a date check.
                return ((PlanoContaContabilSped) l.get(0)).getPlanoContaSped();
            } else {
                for (Object o : l) {
                    PlanoContaContabilSped p = (PlanoContaContabilSped) o;
                    PlanoContaSped planoSped = p.getPlanoContaSped();
                    //Compara inicial
                    if (planoSped.getDataInicioValidade() != null && !(planoSped.getDataInicioValidade().equals(dataInicial)
                            || planoSped.getDataInicioValidade().before(dataInicial))) {
                        continue;
                    } //Compara final
                    else if (planoSped.getDataFimValidade() != null && !(planoSped.getDataFimValidade().equals(dataFinal)
                            || planoSped.getDataFimValidade().after(dataFinal))) {
                        continue;
                    }
                    return planoSped;
                }
            }
        }
        return null;
    }

    /**
     * Resolves accounts for an invoice the company issues itself. With a null modeloFiscal nothing
     * is looked up, and all four fields of the result are null.
     */
    public DadosContas getPlanoContasNfPropria(ModeloFiscal modeloFiscal, Produto produto,
            Cliente cliente, NaturezaOperacao nat, GrupoEmpresa grupoEmp) throws ExceptionService, ExceptionParametrizacaoCtbModFiscalNotFound {

        PlanoConta planoContaDeb = null;
        PlanoConta planoContaCred = null;
        PlanoContaGerencial pcGerencial = null;
        ParametrizacaoCtbModFiscal parametrizacao = null;

        if (modeloFiscal != null) {
            try {
                parametrizacao = this.findParametrizacaoCtbModeloFiscal(modeloFiscal, grupoEmp, produto, nat);
            } catch (ExceptionParametrizacaoCtbModFiscalNotFound ex) {
                /*Se for para gerar contabilização e não tiver parametrização, irá lançar a exceção*/
                if (modeloFiscal.getOpcaoContabilizacao() != null && modeloFiscal.getOpcaoContabilizacao().shortValue() == 1) {
                    throw (ex);
                }
            }
            // Debit and credit accounts are filled only when a parametrization exists and
            // opcaoContabilizacao is 1; otherwise both stay null, while the management account
            // below is still required.
            if (parametrizacao != null && modeloFiscal.getOpcaoContabilizacao() != null && modeloFiscal.getOpcaoContabilizacao().shortValue() == 1) {
                // Credit order is: the parametrization's credit account, then the product's
                // account when respeitarPlanoContaProdutoCredor is 1, then the customer's account,
                // but only if the first natureza linked to the model has entradaSaida 2. When the
                // model has no linked naturezas, the customer fallback is not tried.
                if (modeloFiscal.getNaturezaOperacao() != null && !modeloFiscal.getNaturezaOperacao().isEmpty()) {
                    NaturezaOperacaoModFiscal n = modeloFiscal.getNaturezaOperacao().get(0);
                    if (parametrizacao.getPlanoContaCredora() != null) {
                        planoContaCred = parametrizacao.getPlanoContaCredora();
                    } else if (parametrizacao.getRespeitarPlanoContaProdutoCredor().equals((short) 1)) {
                        planoContaCred = produto.getPlanoConta();
                    } else {
                        if (n.getNaturezaOperacao().getEntradaSaida().equals((short) 2)) {
                            planoContaCred = cliente.getPlanoConta();
                        }
                    }
                } else {
                    if (parametrizacao.getPlanoContaCredora() != null) {
                        planoContaCred = parametrizacao.getPlanoContaCredora();
                    } else if (parametrizacao.getRespeitarPlanoContaProdutoCredor().equals((short) 1)) {
                        planoContaCred = produto.getPlanoConta();
                    }
                }

                // Debit order follows the credit order, but the customer fallback checks the nat
                // argument instead of the model's first natureza, and it applies whenever that
                // argument's entradaSaida is not 2.
                if (parametrizacao.getPlanoContaDevedora() != null) {
                    planoContaDeb = parametrizacao.getPlanoContaDevedora();
                } else if (parametrizacao.getRespeitarPlanoContaProdutoDevedor().equals((short) 1)) {
                    planoContaDeb = produto.getPlanoConta();
                } else {
                    if (!nat.getEntradaSaida().equals((short) 2)) {
                        planoContaDeb = cliente.getPlanoConta();
                    }
                }
            }
            // The management account comes from the parametrization, or else from the product, and
            // a missing one throws ExceptionService whatever opcaoContabilizacao is. For example,
            // opcaoContabilizacao 0 with no parametrization and a product without a management
            // account ends in that exception.
            if (parametrizacao != null && parametrizacao.getPlanoContaGerencial() != null) {
                pcGerencial = parametrizacao.getPlanoContaGerencial();
            } else {
                pcGerencial = produto.getPlanoContaGerencial();
            }
            if (pcGerencial == null) {
                throw new ExceptionService("Plano de conta gerencial não definido na parametrização contábil do modelo fiscal: " + modeloFiscal.getIdentificador() + " ou no produto: " + produto.getIdentificador());
            }
        }
        return new DadosContas(planoContaDeb, planoContaCred, pcGerencial, parametrizacao);
    }

    /**
     * Follows the same flow as getPlanoContasNfPropria for a supplier's invoice, with no natureza
     * check on either side.
     */
    public DadosContas getPlanoContasNfTerceiros(ModeloFiscal modeloFiscal, Produto produto,
            Fornecedor fornecedor, NaturezaOperacao nat, GrupoEmpresa grupoEmp) throws ExceptionService, ExceptionParametrizacaoCtbModFiscalNotFound {

        PlanoConta planoContaDeb = null;
        PlanoConta planoContaCred = null;
        PlanoContaGerencial pcGerencial = null;
        ParametrizacaoCtbModFiscal parametrizacao = null;

        if (modeloFiscal != null) {
            try {
                parametrizacao = this.findParametrizacaoCtbModeloFiscal(modeloFiscal, grupoEmp, produto, nat);
            } catch (ExceptionParametrizacaoCtbModFiscalNotFound ex) {
                /*Se for para gerar contabilização e não tiver parametrização, irá lançar a exceção*/
                if (modeloFiscal.getOpcaoContabilizacao() != null && modeloFiscal.getOpcaoContabilizacao().shortValue() == 1) {
                    throw (ex);
                }
            }
            if (parametrizacao != null && modeloFiscal.getOpcaoContabilizacao() != null && modeloFiscal.getOpcaoContabilizacao().shortValue() == 1) {
                // After the parametrization and product-flag options, credit always falls back to
                // the supplier's account.
                if (parametrizacao.getPlanoContaCredora() != null) {
                    planoContaCred = parametrizacao.getPlanoContaCredora();
                } else if (parametrizacao.getRespeitarPlanoContaProdutoCredor().equals((short) 1)) {
                    planoContaCred = produto.getPlanoConta();
                } else {
                    planoContaCred = fornecedor.getPlanoConta();
                }

                // Debit has no party fallback, so without a parametrization account or the product
                // flag it stays null.
                if (parametrizacao.getPlanoContaDevedora() != null) {
                    planoContaDeb = parametrizacao.getPlanoContaDevedora();
                } else if (parametrizacao.getRespeitarPlanoContaProdutoDevedor().equals((short) 1)) {
                    planoContaDeb = produto.getPlanoConta();
                } else {
                    planoContaDeb = null;
                }
            }

            if (parametrizacao != null && parametrizacao.getPlanoContaGerencial() != null) {
                pcGerencial = parametrizacao.getPlanoContaGerencial();
            } else {
                pcGerencial = produto.getPlanoContaGerencial();
            }
            if (pcGerencial == null) {
                throw new ExceptionService("Plano de conta gerencial não definido na parametrização contábil do modelo fiscal: " + modeloFiscal.getIdentificador() + " ou no produto: " + produto.getIdentificador());
            }
        }
        return new DadosContas(planoContaDeb, planoContaCred, pcGerencial, parametrizacao);
    }

    /**
     * Result of both invoice methods. It also carries the parametrization, which is null when none
     * was found or none was looked up.
     */
    public static class DadosContas {

        private PlanoConta planoContaDeb;
        private PlanoConta planoContaCred;
        private PlanoContaGerencial pcGerencial;
        private ParametrizacaoCtbModFiscal parametrizacaoCtbModFiscal;

        public DadosContas(PlanoConta planoContaDeb, PlanoConta planoContaCred, PlanoContaGerencial pcGerencial, ParametrizacaoCtbModFiscal parametrizacaoCtbModFiscal) {
            this.planoContaDeb = planoContaDeb;
            this.planoContaCred = planoContaCred;
            this.pcGerencial = pcGerencial;
            this.parametrizacaoCtbModFiscal = parametrizacaoCtbModFiscal;
        }

        public PlanoConta getPlanoContaDeb() {
            return planoContaDeb;
        }

        public void setPlanoContaDeb(PlanoConta planoContaDeb) {
            this.planoContaDeb = planoContaDeb;
        }

        public PlanoConta getPlanoContaCred() {
            return planoContaCred;
        }

        public void setPlanoContaCred(PlanoConta planoContaCred) {
            this.planoContaCred = planoContaCred;
        }

        public PlanoContaGerencial getPcGerencial() {
            return pcGerencial;
        }

        public void setPcGerencial(PlanoContaGerencial pcGerencial) {
            this.pcGerencial = pcGerencial;
        }

        public ParametrizacaoCtbModFiscal getParametrizacaoCtbModFiscal() {
            return parametrizacaoCtbModFiscal;
        }

        public void setParametrizacaoCtbModFiscal(ParametrizacaoCtbModFiscal parametrizacaoCtbModFiscal) {
            this.parametrizacaoCtbModFiscal = parametrizacaoCtbModFiscal;
        }
    }

    /**
     * Returns null without throwing when the product or the model is null; otherwise it delegates
     * to UtilParametrizacaoCtbModeloFiscal with the group, the natureza, the product's subespécie
     * and the model. Because a null product yields null instead of an exception, the
     * opcaoContabilizacao check in the callers' catch blocks never runs in that case.
     */
    private ParametrizacaoCtbModFiscal findParametrizacaoCtbModeloFiscal(ModeloFiscal modeloFiscal, GrupoEmpresa grupoEmpresa, Produto prod, NaturezaOperacao nat) throws ExceptionService, ExceptionParametrizacaoCtbModFiscalNotFound {
        if (prod != null && modeloFiscal != null) {
            SubEspecie subEspecie = prod.getSubEspecie();
            return UtilParametrizacaoCtbModeloFiscal.findParametrizacaoCtbModeloFiscal(grupoEmpresa, nat, subEspecie, modeloFiscal);
        }
        return null;
    }
}
