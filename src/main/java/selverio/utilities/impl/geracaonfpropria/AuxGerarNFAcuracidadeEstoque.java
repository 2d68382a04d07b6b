/*
 * Turns a stock-accuracy count into up to two own-issued invoices: an entry invoice for rows whose
 * final quantity exceeds the initial one, and a loss invoice for rows whose quantity dropped. Both
 * builders follow one path: createNF builds the header, buildItens merges each qualifying row into
 * one line per product with one grade per row, then AuxStandardMethodsNF computes taxes, titles
 * and volumes before the lines are numbered. The five constructor inputs are final and reused by
 * every call, and a builder returns null when no row qualifies.
 */
package selverio.utilities.impl.geracaonfpropria;

import com.touchcomp.basementor.model.vo.ApuracidadeEstoque;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.GradeItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemApuracidadeEstoque;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;

import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionCFOPNotFound;
import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionCategoriaSTNotFound;
import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionModeloFiscalNotFound;
import selverio.exceptions.ExceptionParametrizacaoCtbModFiscalNotFound;
import selverio.exceptions.ExceptionService;
import contatocore.util.ContatoFormatUtil;
import selverio.utilities.CoreUtilityFactory;

import org.apache.log4j.Logger;

class AuxGerarNFAcuracidadeEstoque {

    /**
     * Source count whose rows, operation natures, date, target notes, client unit and document
     * situation feed both invoices.
     */
    private final ApuracidadeEstoque acuracidadeEstoque;
    /**
     * Billing, financial and accounting settings are passed unchanged to the AuxStandardMethodsNF
     * steps.
     */
    private final OpcoesFaturamento opFat;
    private final OpcoesFinanceiras opFin;
    private final EmpresaFinanceiro empFin;
    private final EmpresaContabilidade empCont;
    private Logger logger = Logger.getLogger(getClass());

    public AuxGerarNFAcuracidadeEstoque(ApuracidadeEstoque acuracidadeEstoque, OpcoesFaturamento opFat, OpcoesFinanceiras opFin, EmpresaFinanceiro empFin, EmpresaContabilidade empCont) {
        this.acuracidadeEstoque = acuracidadeEstoque;
        this.opFat = opFat;
        this.opFin = opFin;
        this.empFin = empFin;
        this.empCont = empCont;
    }

    /**
     * Builds the entry invoice from rows that gained stock, using the entry operation nature and
     * the count's entry note. Example: initial 10 and final 12.5 give quantity 2.5, while a row
     * with equal or lower final quantity is skipped. Each listed checked exception is logged and
     * rethrown as ExceptionService with the cause's message after a fixed prefix.
     */
    NotaFiscalPropria buildNFEntrada() throws ExceptionService {
        try {
            NotaFiscalPropria nf = createNF(acuracidadeEstoque.getNaturezaOperacaoEntrada(), acuracidadeEstoque.getDataApuracidadeEstoque(), acuracidadeEstoque.getNotaEntrada());
            for (ItemApuracidadeEstoque iten : acuracidadeEstoque.getItensApuracidadeEstoque()) {
                if (iten.getQuantidadeFinal() > iten.getQuantidadeInicial()) {
                    // The difference is rounded to 6 decimal places before it is used as the line
                    // quantity.
                    Double quantidade = ContatoFormatUtil.arrredondarNumero((iten.getQuantidadeFinal() - iten.getQuantidadeInicial()), 6);
                    buildItens(iten, acuracidadeEstoque.getDataApuracidadeEstoque(), nf, quantidade);
                }
            }
            // Returning null instead of an empty invoice means taxes, titles and volumes are never
            // computed for it.
            if (nf.getItensNotaPropria().isEmpty()) {
                return null;
            }
            // Taxes, titles and volumes run only after every row has been merged into the item
            // list, and numbering runs last over the final list.
            AuxStandardMethodsNF.calcImpostos(nf, opFat, empCont);
            AuxStandardMethodsNF.createTitulos(nf, opFin, empFin, empCont);
            AuxStandardMethodsNF.createVolumes(nf, opFat);
            setNumeroItem(nf);
            return nf;
        } catch (ExceptionCFOPNotFound ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionParametrizacaoCtbModFiscalNotFound ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionGeracaoTitulos ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionCalculoICMS ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionCategoriaSTNotFound ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionCalculoPisCofins ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionCalculoIPI ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionAvaliadorExpressoes ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        }
    }

    /**
     * Mirrors buildNFEntrada for rows that lost stock, using the exit operation nature and the
     * count's loss note, with quantity initial minus final; for example, initial 8 and final 5
     * give 3.
     */
    NotaFiscalPropria buildNFPerda() throws ExceptionService {
        try {
            NotaFiscalPropria nf = createNF(acuracidadeEstoque.getNaturezaOperacaoSaida(), acuracidadeEstoque.getDataApuracidadeEstoque(), acuracidadeEstoque.getNotaPerda());
            for (ItemApuracidadeEstoque iten : acuracidadeEstoque.getItensApuracidadeEstoque()) {
                if (iten.getQuantidadeFinal() < iten.getQuantidadeInicial()) {
                    Double quantidade = ContatoFormatUtil.arrredondarNumero((iten.getQuantidadeInicial() - iten.getQuantidadeFinal()), 6);
                    buildItens(iten, acuracidadeEstoque.getDataApuracidadeEstoque(), nf, quantidade);
                }
            }
            if (nf.getItensNotaPropria().isEmpty()) {
                return null;
            }
            AuxStandardMethodsNF.calcImpostos(nf, opFat, empCont);
            AuxStandardMethodsNF.createTitulos(nf, opFin, empFin, empCont);
            AuxStandardMethodsNF.createVolumes(nf, opFat);
            setNumeroItem(nf);
            return nf;
        } catch (ExceptionCFOPNotFound ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionParametrizacaoCtbModFiscalNotFound ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionGeracaoTitulos ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionCalculoICMS ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionCategoriaSTNotFound ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionCalculoPisCofins ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionCalculoIPI ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        } catch (ExceptionAvaliadorExpressoes ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao gerar a nota fiscal.\n" + ex.getMessage());
        }
    }

    /**
     * Header creation is delegated with the given existing note; both issue and entry/exit dates
     * become the count date, and the count's document situation is copied.
     */
    private NotaFiscalPropria createNF(NaturezaOperacao nat, Date data, NotaFiscalPropria nf) throws ExceptionService {
        NotaFiscalPropria n = AuxStandardMethodsNF.newNotaFiscalPropria(nf, acuracidadeEstoque.getUnidadeFatCliente(), acuracidadeEstoque.getEmpresa(), nat, opFat, opFin);
        n.setDataEmissaoNota(data);
        n.setDataEntradaSaida(data);
        n.setSituacaoDocumento(acuracidadeEstoque.getSituacaoDocumento());
        return n;
    }

    /**
     * Linear search for the line already holding the row's product, compared with equals on
     * Produto, so different grades of the same product share one line. Returns null when none
     * matches; the raw list is cast element by element to ItemNotaFiscalPropria.
     */
    private ItemNotaFiscalPropria procurarItemNotaProduto(ItemApuracidadeEstoque ic, List list) {
        for (Object o : list) {
            ItemNotaFiscalPropria i = (ItemNotaFiscalPropria) o;
            if (i.getProduto().equals(ic.getGradeCor().getProdutoGrade().getProduto())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Adds or merges one row into nf; a quantity that is zero or less produces nothing. Merge
     * example: an existing line with quantity 2 and value 20 plus a row of 3 at average price 12
     * gives quantity 5 and value 20 + 36 = 56, while valorUnitario becomes 12, the last row's
     * price.
     */
    private void buildItens(ItemApuracidadeEstoque ic, Date dataEntradaSaida, NotaFiscalPropria nf, Double quantidade) throws ExceptionService, ExceptionCFOPNotFound, ExceptionParametrizacaoCtbModFiscalNotFound {
        ItemNotaFiscalPropria i = null;
        if (quantidade > 0) {
            // When the item is reused, the fields below are overwritten with this row's values,
            // except the total quantity and product value, which accumulate, and the grades added
            // earlier stay on it.
            i = procurarItemNotaProduto(ic, nf.getItensNotaPropria());
            Double quantidadeAnterior = 0.0;
            Double valorAnterior = 0.0;
            if (i == null) {
                i = new ItemNotaFiscalPropria();
                // A new line is appended at once, so a later row with the same product finds and
                // merges into it.
                nf.getItensNotaPropria().add(i);
            } else {
                quantidadeAnterior = i.getQuantidadeTotal();
                valorAnterior = i.getVrProduto();
            }
            i.setNotaFiscalPropria(nf);
            i.setCentroEstoque(ic.getApuracidadeEstoque().getCentroEstoque());
            i.setProduto(ic.getGradeCor().getProdutoGrade().getProduto());
            // The fiscal model must be set before buildGrades, which reads its physical-movement
            // flag.
            i.setModeloFiscal(getPrimeiroModFiscal(i, nf));
            i.setIndicadorTotal((short) 1);
            // Set to this row's quantity alone because buildGrades copies getQuantidadeTotal into
            // the grade; the accumulated total is written only after the grade exists.
            i.setQuantidadeTotal(quantidade);
            i.setUnidadeMedida(i.getProduto().getUnidadeMedida());
            i.setFatorConversao(1.0);
            buildGrades(ic, dataEntradaSaida, i);
            // Previous plus current quantity is rounded to 6 decimal places, e.g. 2 plus 3 gives
            // 5.
            i.setQuantidadeTotal(ContatoFormatUtil.arrredondarNumero(quantidadeAnterior + quantidade, 6));
            i.setValorUnitario(ic.getPrecoMedioFinal());
            // The product value accumulates at each row's own average price, so a merged line's
            // value need not equal quantity times valorUnitario.
            i.setVrProduto(valorAnterior + ic.getPrecoMedioFinal() * quantidade);
            // Accounting rates are looked up from the invoice's operation nature, company and
            // client unit once the line's fields are set.
            AuxStandardMethodsNF.findAndSetAliquotasCont(i, nf.getNaturezaOperacao(), nf.getEmpresa(), nf.getUnidadeFatCliente());
        }
    }

    /**
     * Creates one grade per count row carrying the row's own quantity, its colour grade, lot and
     * average final price as cost, plus the model's physical-movement flag, and links it to the
     * line in both directions.
     */
    private void buildGrades(ItemApuracidadeEstoque grPre, Date dataEntradaSaida, ItemNotaFiscalPropria itemNF) {
        GradeItemNotaFiscalPropria g = new GradeItemNotaFiscalPropria();
        g.setQuantidade(itemNF.getQuantidadeTotal());
        g.setMovimentacaoFisica(itemNF.getModeloFiscal().getMovimentacaoFisica());
        g.setGradeCor(grPre.getGradeCor());
        g.setDataEntradaSaida(dataEntradaSaida);
        g.setLoteFabricacao(grPre.getLoteFabricacao());
        g.setItemNotaFiscalPropria(itemNF);
        g.setValorCusto(grPre.getPrecoMedioFinal());
        itemNF.getGradesNotaFiscalPropria().add(g);
    }

    /**
     * Finds the first fiscal model matching the invoice nature, product, client's state, CNPJ,
     * state registration, billing category, SUFRAMA flag and company. A not-found result becomes
     * an ExceptionService, which the two builders do not catch, so it reaches their caller without
     * the fixed prefix.
     */
    private ModeloFiscal getPrimeiroModFiscal(ItemNotaFiscalPropria item, NotaFiscalPropria nf) throws ExceptionService {
        try {
            Cliente cli = nf.getUnidadeFatCliente().getCliente();
            ModeloFiscal mf = CoreUtilityFactory.getUtilityModeloFiscal().procurarPrimeiroModeloFiscal(nf.getNaturezaOperacao(), item.getProduto(), cli.getPessoa().getEndereco().getCidade().getUf(),
                    cli.getPessoa().getComplemento().getCnpj(), cli.getPessoa().getComplemento().getInscEst(), cli.getFaturamento().getCategoriaPessoa(), cli.getPessoa().getComplemento().getHabilitarSuframa(), nf.getEmpresa());
            return mf;
        } catch (ExceptionModeloFiscalNotFound ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService(ex.getMessage());
        }
    }

    private void setNumeroItem(NotaFiscalPropria nf) {
        int cont = 1;
        for (ItemNotaFiscalPropria i : nf.getItensNotaPropria()) {
            i.setNumeroItem(cont);
            cont++;
        }
    }

}
