/*
 * Selects a company group's payroll movements for a period and turns each one into one or more
 * HashMaps. Each map pairs the movement (key "FOLHA") with a list of Rubricas1200 lines (key
 * "RUBRICAS"), and complementary payments add "FOLHA_COMP". findMovimentosS1200 runs the query,
 * skips movements with no positive item, and dispatches on the period's tipoFolha and the
 * collaborator type to one of four builders. The builders share one pattern: copy positive item
 * values as rubrics, accumulate INSS and FGTS bases from each event's eSocial codes, then append
 * tax and base rubrics using event types configured on EmpresaRh. retificarRubricas1200Retificacao
 * repeats the standard build but writes into the movement's own rubric list, and private helpers
 * supply derived vacation values and duplicate checks.
 */
package selverio.service.impl.esocial.fechamentofolha;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodo;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodoItem;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.Rubricas1200;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import contatocore.util.ContatoFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

/**
 * Holds no fields; every method works only on its arguments and, for the query, the Hibernate
 * session from CoreBdUtil.
 */
public class UtilityFindMovimentosS1200 {

    /**
     * Returns a raw List of HashMaps in query order, highest identificador first. empresaRh is not
     * used in the query; it is only passed to the builders and checked for the AutonomoFrete base
     * events. An ExceptionService thrown for any movement aborts the whole call, and maps already
     * built are discarded.
     */
    public List findMovimentosS1200(Date dataInicial, Date dataFinal, GrupoEmpresa grupoEmpresa, EmpresaRh empresaRh) throws ExceptionService {
        List<HashMap> hashs = new ArrayList<HashMap>();

        // A movement is kept when its collaborator is not dismissed or was dismissed after
        // dataFinal, its company belongs to grupoEmpresa, its period start date lies between the
        // two dates inclusive, and no EsocItemS1010 references it yet.
        String hql = " from MovimentoFolha m "
                + " where  (m.colaborador.dataDemissao is null or m.colaborador.dataDemissao > :dataFinal ) "
                + " and  m.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                + " and  m.aberturaPeriodo.dataInicio between :dataInicio and :dataFinal "
                + " and  not exists (from EsocItemS1010 e where e.movimentoFolha = m ) "
                + "order by  m.identificador desc ";
        // Parameters are bound by name, and dataFinal serves both the dismissal test and the upper
        // bound of the period range.
        List<MovimentoFolha> movFolhas = CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setEntity("grupoEmpresa", grupoEmpresa)
                .setDate("dataInicio", dataInicial)
                .setDate("dataFinal", dataFinal)
                .list();
        // A null or empty result yields a new empty list rather than null, so callers can iterate
        // without a check.
        if (movFolhas == null || movFolhas.isEmpty()) {
            return new ArrayList();
        }

        for (MovimentoFolha movFolha : movFolhas) {
            // Movements whose items are all zero or negative, or that have no items, are skipped
            // entirely.
            if (verificarValidacaoEventosFolha(movFolha)) {
                HashMap h = null;
                // tipoFolha values other than 2, 5 and 6 take the standard path. tipoFolha 2
                // matches none of the branches below, so h stays null and such movements add
                // nothing to the result.
                if (!movFolha.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 2)
                        && !movFolha.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 6)
                        && !movFolha.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 5)) {
                    // Collaborator type identificador 2 is routed to
                    // criarRubricas1200AutonomoFrete; every other type uses criarRubricas1200.
                    if (!movFolha.getColaborador().getTipoColaborador().getIdentificador().equals(2L)) {
                        h = criarRubricas1200(movFolha, empresaRh);
                    } else {
                        // Both base events must be configured on EmpresaRh before that builder
                        // runs, because it emits rubrics for them whenever the INSS or IRRF base
                        // is positive.
                        if (empresaRh.getVrBaseInssAutonomoFrete() == null || empresaRh.getVrBaseIrrfAutonomoFrete() == null) {
                            throw new ExceptionService("Eventos de Base de Impostos não foram informados na Empresa Rh");
                        }
                        h = criarRubricas1200AutonomoFrete(movFolha, empresaRh);
                    }
                } else if (movFolha.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 5)) {
                    h = criarRubricas1200Adiantamento13(movFolha, empresaRh);
                } else if (movFolha.getPagamentoFolhaComplementar() == null && movFolha.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 6)) {
                    h = criarRubricas1200(movFolha, empresaRh);
                } else if (movFolha.getPagamentoFolhaComplementar() != null && movFolha.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 6)) {
                    h = null;
                    List<HashMap> aux = criarRubricas1200FolhaComplementar(movFolha, empresaRh);
                    for (HashMap hashMap : aux) {
                        hashs.add(hashMap);
                    }
                }
                if (h != null) {
                    hashs.add(h);
                }
            }
        }
        return hashs;
    }

    /**
     * Builds the standard rubric list for one movement. A single loop over the items both emits
     * item rubrics and accumulates four signed bases. After the loop, tax totals from the movement
     * and the positive bases are appended as extra rubrics. The rubrics go into a new local list,
     * not mov's own list.
     */
    public HashMap criarRubricas1200(MovimentoFolha mov, EmpresaRh empresaRh) {
        // Only guarantees that mov has a non-null rubric list; this method never adds to that
        // list.
        if (mov.getRubricas1200() == null) {
            mov.setRubricas1200(new ArrayList<Rubricas1200>());
        }

        List<Rubricas1200> rubricas = new ArrayList<Rubricas1200>();

        Double baseInss = 0.0;
        Double baseInssDec = 0.0;
        Double baseFgts = 0.0;
        Double baseFgtsDec = 0.0;

        for (ItemMovimentoFolha item : mov.getItensMovimentoFolha()) {
            TipoCalculoEvento tp = item.getEventoColaborador().getTipoCalculoEvento();
            // Only items with a positive value become rubrics, and items whose eSocial rubric code
            // is CODIGO_PENSAO_ALIMENTICIA are excluded; an item with a null eSocial rubric still
            // passes.
            if (item.getValor() > 0
                    && (tp.getEsocRubricasFolhaPagamento() == null
                    || !tp.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PENSAO_ALIMENTICIA))) {

                System.err.println(tp.getEvento().getCodigo());
                // The LIQUIDO_FERIAS event is not copied at its item value. It is replaced by
                // valorDescontoFerias, and naoExisteEvento limits it to one rubric per event type
                // even when several items carry it.
                if (!tp.getEvento().getCodigo().equals(ConstantsESocial.LIQUIDO_FERIAS)) {
                    rubricas.add(new Rubricas1200(tp, item.getReferencia(), item.getValor(), mov));
                } else {
                    if (naoExisteEvento(rubricas, tp)) {
                        rubricas.add(new Rubricas1200(tp, 0.0, valorDescontoFerias(mov), mov));
                    }
                }
            }

            // Base accumulation runs for every item, including the zero and alimony items excluded
            // above. Previdência code 11 or 21 with tipo rubrica 1 adds, code 11 with any other
            // tipo subtracts, and code 21 with another tipo is ignored. Example: 1000.00 (11, tipo
            // 1) plus 200.00 (21, tipo 1) minus 50.00 (11, tipo 2) gives 1150.00. Each step rounds
            // both the item value and the running total to two decimals.
            if (((item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("11"))
                    || (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("21")))
                    && (item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1"))) {
                baseInss = baseInss + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInss = ContatoFormatUtil.arrredondarNumero(baseInss, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("11")) {
                baseInss = baseInss - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInss = ContatoFormatUtil.arrredondarNumero(baseInss, 2);
            }

            // Applies the same add-or-subtract rule to previdência code 12, which feeds
            // baseInssDec.
            if ((item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("12"))
                    && (item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1"))) {
                baseInssDec = baseInssDec + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInssDec = ContatoFormatUtil.arrredondarNumero(baseInssDec, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("12")) {
                baseInssDec = baseInssDec - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInssDec = ContatoFormatUtil.arrredondarNumero(baseInssDec, 2);
            }

            // FGTS bases follow the same rule on the FGTS rubric code: 11 feeds baseFgts and 12
            // feeds baseFgtsDec, adding for tipo rubrica 1 and subtracting otherwise.
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("11")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                baseFgts = baseFgts + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgts = ContatoFormatUtil.arrredondarNumero(baseFgts, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("11")) {
                baseFgts = baseFgts - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgts = ContatoFormatUtil.arrredondarNumero(baseFgts, 2);
            }

            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("12")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                baseFgtsDec = baseFgtsDec + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgtsDec = ContatoFormatUtil.arrredondarNumero(baseFgtsDec, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("12")) {
                baseFgtsDec = baseFgtsDec - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgtsDec = ContatoFormatUtil.arrredondarNumero(baseFgtsDec, 2);
            }
        }

        // Salary and vacation INSS are reported together under the single tpInss event, with the
        // salary rate as reference. Example: 300.00 salary INSS plus 90.00 vacation INSS gives one
        // rubric of 390.00.
        if ((mov.getVrInssSalario() + mov.getVrInssFerias()) > 0.0) {
            rubricas.add(new Rubricas1200(empresaRh.getTpInss(), mov.getAliqInssSalario(), mov.getVrInssSalario() + mov.getVrInssFerias(), mov));
        }

        if (mov.getVrInss13Sal() > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getTpInssDec(), mov.getAliqInss13Sal(), mov.getVrInss13Sal(), mov));
        }
        // When vacation INSS exists, a separate devolution rubric is added, and its value is
        // recomputed per vacation by getValorDevolucaoInssFerias.
        if (mov.getVrInssFerias() > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getEventoDevolucaoInssFerias(), mov.getAliqInssFerias(), getValorDevolucaoInssFerias(mov), mov));

        }

        // Base rubrics are emitted only when the net base is positive, so a base that deductions
        // drive to zero or below is omitted.
        if (baseInss > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getEventoBaseInss(), 0.0, baseInss, mov));
        }
        if (baseInssDec > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getEventoBaseInssDec(), 0.0, baseInssDec, mov));
        }
        if (baseFgts > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getEventoBaseFgts(), 0.0, baseFgts, mov));
        }
        if (baseFgtsDec > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getEventoBaseFgtsDecimoTerceiro(), 0.0, baseFgtsDec, mov));
        }
        // The thirteenth, vacation and salary FGTS amounts are summed into one tpFgts rubric.
        if ((mov.getVrFgts13Sal() + mov.getVrFgtsFerias() + mov.getVrFgtsSalario()) > 0.0) {
            rubricas.add(new Rubricas1200(empresaRh.getTpFgts(), 0.0, mov.getVrFgts13Sal() + mov.getVrFgtsFerias() + mov.getVrFgtsSalario(), mov));
        }
        // All builders return this shape: "FOLHA" holds the movement and "RUBRICAS" holds the
        // list.
        HashMap h = new HashMap();
        h.put("FOLHA", mov);
        h.put("RUBRICAS", rubricas);
        return h;
    }

    /**
     * Computes the net vacation amount for the movement. It sums vacation-linked items with tipo
     * rubrica 1 and subtracts those with tipo rubrica 2, leaving out the LIQUIDO_FERIAS event so
     * that it cannot offset its own value. Example: 2000.00 of tipo 1 and 180.00 of tipo 2 give
     * 1820.00. Items with a null getItemFeriasFolha are ignored.
     */
    private Double valorDescontoFerias(MovimentoFolha movFolha) {
        Double valorProventoFerias = 0.0;
        for (ItemMovimentoFolha i : movFolha.getItensMovimentoFolha()) {
            if (i.getItemFeriasFolha() != null && (i.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1"))) {//proventos
                valorProventoFerias = ContatoFormatUtil.arrredondarNumero((valorProventoFerias + i.getValor()), 2);

            } else if (i.getItemFeriasFolha() != null && (i.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("2"))
                    && !i.getEventoColaborador().getTipoCalculoEvento().getEvento().getCodigo().equals(ConstantsESocial.LIQUIDO_FERIAS)) {
                valorProventoFerias = ContatoFormatUtil.arrredondarNumero((valorProventoFerias - i.getValor()), 2);
            }
        }
        return valorProventoFerias;
    }

    /**
     * Returns false when a rubric for the same event type already exists in the given local list;
     * used while building a fresh list.
     */
    private boolean naoExisteEvento(List<Rubricas1200> rubricas, TipoCalculoEvento tp) {
        for (Rubricas1200 r : rubricas) {
            if (r.getTipoCalculoEvento().equals(tp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes the same check against the movement's own rubric list, which may already hold entries
     * from earlier calls; that list must be non-null.
     */
    private boolean naoExisteEventoFolha(MovimentoFolha m, TipoCalculoEvento tp) {
        for (Rubricas1200 r : m.getRubricas1200()) {
            if (r.getTipoCalculoEvento().equals(tp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Recomputes vacation INSS per vacation record instead of using the provisioned total.
     * Vacation-linked items with incidenciaInss 1, excluding LIQUIDO_FERIAS, are grouped by
     * vacation identificador. Each group's base is multiplied by that vacation's rate, and the
     * results are summed. Example: bases of 3000.00 at 9 and 1000.00 at 7.5 give 270.00 + 75.00 =
     * 345.00.
     */
    private Double getValorDevolucaoInssFerias(MovimentoFolha mov) {
        Double valorProvisionado = mov.getVrInssFerias();
        Double aliqInssFerias = mov.getAliqInssFerias();
        List hashs = new ArrayList();
        //faz a somatoria da base de inss
        for (ItemMovimentoFolha item : mov.getItensMovimentoFolha()) {
            if (item.getItemFeriasFolha() != null
                    && !item.getEventoColaborador().getTipoCalculoEvento().getEvento().getCodigo().equals(ConstantsESocial.LIQUIDO_FERIAS)) {
                if (item.getEventoColaborador().getTipoCalculoEvento().getIncidenciaInss().equals((short) 1)) {
                    if (hashs.isEmpty()) {
                        HashMap h = new HashMap();
                        h.put("ALIQUOTA", item.getItemFeriasFolha().getItemFerias().getFerias().getAliqInssFerias());
                        h.put("BASE", ContatoFormatUtil.arrredondarNumero(item.getValor(), 2));
                        h.put("ID", item.getItemFeriasFolha().getItemFerias().getFerias().getIdentificador());
                        hashs.add(h);
                    } else {
                        // Searches the groups by vacation identificador; a match adds to that
                        // group's base and refreshes its rate from the same vacation, otherwise a
                        // new group is started below.
                        boolean achou = false;
                        for (Object obj : hashs) {
                            HashMap h = (HashMap) obj;
                            Long idFerias = (Long) h.get("ID");
                            if (idFerias.equals(item.getItemFeriasFolha().getItemFerias().getFerias().getIdentificador())) {
                                Double base = (Double) h.get("BASE");
                                base = ContatoFormatUtil.arrredondarNumero(base + item.getValor(), 2);//realiza a somatoria da base de cada ferias
                                h.put("ALIQUOTA", item.getItemFeriasFolha().getItemFerias().getFerias().getAliqInssFerias());
                                h.put("BASE", base);
                                h.put("ID", item.getItemFeriasFolha().getItemFerias().getFerias().getIdentificador());
                                achou = true;
                                break;
                            }
                        }
                        if (!achou) {
                            HashMap h = new HashMap();
                            h.put("ALIQUOTA", item.getItemFeriasFolha().getItemFerias().getFerias().getAliqInssFerias());
                            h.put("BASE", ContatoFormatUtil.arrredondarNumero(item.getValor(), 2));
                            h.put("ID", item.getItemFeriasFolha().getItemFerias().getFerias().getIdentificador());
                            hashs.add(h);
                        }
                    }
                }
            }

        }
        // With no qualifying item, the provisioned vrInssFerias is returned unchanged.
        if (hashs.isEmpty()) {
            return valorProvisionado;
        }
        Double valorTotal = 0.0;
        for (Object obj : hashs) {  //faz a multiplicação da aliquota x base para cada ferias
            HashMap hash = (HashMap) obj;
            Double bcInssFerias = (Double) hash.get("BASE");
            Double aliquota = (Double) hash.get("ALIQUOTA");
            // The rate is a percentage, so it is divided by 100 before the product is rounded to
            // two decimals.
            Double vlrInss = ContatoFormatUtil.arrredondarNumero((bcInssFerias * (aliquota / 100)), 2, 1);
            valorTotal = ContatoFormatUtil.arrredondarNumero(valorTotal + vlrInss, 2); //faz a somatoria dos valores entre todas
        }
        return valorTotal;
    }

    /**
     * Performs the same computation as criarRubricas1200, but appends every rubric straight to
     * mov's own rubric list and returns nothing. Existing entries are not cleared, so each call
     * appends a full new set.
     */
    public void retificarRubricas1200Retificacao(MovimentoFolha mov, EmpresaRh empresaRh) {
        if (mov.getRubricas1200() == null) {
            mov.setRubricas1200(new ArrayList<Rubricas1200>());
        }

        Double baseInss = 0.0;
        Double baseInssDec = 0.0;
        Double baseFgts = 0.0;
        Double baseFgtsDec = 0.0;

        for (ItemMovimentoFolha item : mov.getItensMovimentoFolha()) {
            TipoCalculoEvento tp = item.getEventoColaborador().getTipoCalculoEvento();
            if (item.getValor() > 0
                    && (tp.getEsocRubricasFolhaPagamento() == null
                    || !tp.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PENSAO_ALIMENTICIA))) {
                if (!tp.getEvento().getCodigo().equals(ConstantsESocial.LIQUIDO_FERIAS)) {
                    mov.getRubricas1200().add(new Rubricas1200(tp, item.getReferencia(), item.getValor(), mov));
                } else {
                    // The check runs against the movement's list rather than a local one, so a
                    // LIQUIDO_FERIAS rubric already on the movement blocks a new one.
                    if (naoExisteEventoFolha(mov, tp)) {
                        mov.getRubricas1200().add(new Rubricas1200(tp, 0.0, valorDescontoFerias(mov), mov));
                    }
                }
            }

            if (((item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("11"))
                    || (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("21")))
                    && (item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1"))) {
                baseInss = baseInss + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInss = ContatoFormatUtil.arrredondarNumero(baseInss, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("11")) {
                baseInss = baseInss - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInss = ContatoFormatUtil.arrredondarNumero(baseInss, 2);
            }

            if ((item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("12"))
                    && (item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1"))) {
                baseInssDec = baseInssDec + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInssDec = ContatoFormatUtil.arrredondarNumero(baseInssDec, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("12")) {
                baseInssDec = baseInssDec - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInssDec = ContatoFormatUtil.arrredondarNumero(baseInssDec, 2);
            }

            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("11")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                baseFgts = baseFgts + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgts = ContatoFormatUtil.arrredondarNumero(baseFgts, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("11")) {
                baseFgts = baseFgts - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgts = ContatoFormatUtil.arrredondarNumero(baseFgts, 2);
            }

            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("12")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                baseFgtsDec = baseFgtsDec + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgtsDec = ContatoFormatUtil.arrredondarNumero(baseFgtsDec, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("12")) {
                baseFgtsDec = baseFgtsDec - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgtsDec = ContatoFormatUtil.arrredondarNumero(baseFgtsDec, 2);
            }
        }

        // The tax and base rubrics after the loop follow the same rules and examples as in
        // criarRubricas1200.
        if ((mov.getVrInssSalario() + mov.getVrInssFerias()) > 0.0) {
            mov.getRubricas1200().add(new Rubricas1200(empresaRh.getTpInss(), mov.getAliqInssSalario(), mov.getVrInssSalario() + mov.getVrInssFerias(), mov));
        }

        if (mov.getVrInss13Sal() > 0) {
            mov.getRubricas1200().add(new Rubricas1200(empresaRh.getTpInssDec(), mov.getAliqInss13Sal(), mov.getVrInss13Sal(), mov));
        }
        if (mov.getVrInssFerias() > 0) {
            mov.getRubricas1200().add(new Rubricas1200(empresaRh.getEventoDevolucaoInssFerias(), mov.getAliqInssFerias(), getValorDevolucaoInssFerias(mov), mov));
        }

        if (baseInss > 0) {
            mov.getRubricas1200().add(new Rubricas1200(empresaRh.getEventoBaseInss(), 0.0, baseInss, mov));
        }
        if (baseInssDec > 0) {
            mov.getRubricas1200().add(new Rubricas1200(empresaRh.getEventoBaseInssDec(), 0.0, baseInssDec, mov));
        }
        if (baseFgts > 0) {
            mov.getRubricas1200().add(new Rubricas1200(empresaRh.getEventoBaseFgts(), 0.0, baseFgts, mov));
        }
        if (baseFgtsDec > 0) {
            mov.getRubricas1200().add(new Rubricas1200(empresaRh.getEventoBaseFgtsDecimoTerceiro(), 0.0, baseFgtsDec, mov));
        }
        if ((mov.getVrFgts13Sal() + mov.getVrFgtsFerias() + mov.getVrFgtsSalario()) > 0.0) {
            mov.getRubricas1200().add(new Rubricas1200(empresaRh.getTpFgts(), 0.0, mov.getVrFgts13Sal() + mov.getVrFgtsFerias() + mov.getVrFgtsSalario(), mov));
        }
    }

    /**
     * Builds the rubrics for collaborator type 2 on standard payrolls. Service-provision items are
     * merged into one rubric net of the INSS and IRRF bases, all other positive items are copied,
     * and base and INSS rubrics are appended. getEsocRubricasFolhaPagamento is read here without a
     * null check, so every item's event type needs one.
     */
    public HashMap criarRubricas1200AutonomoFrete(MovimentoFolha movFolha, EmpresaRh empresaRh) {
        Double bcInss = 0.0;
        Double bcIrrf = 0.0;
        Double totalPrestacaoServico = 0.0;
        TipoCalculoEvento tpPrestacaoServico = null;
        // The bases come from the movement's salary fields, not from summing item codes as the
        // standard builder does.
        bcInss = movFolha.getBcInssSalario();
        bcIrrf = movFolha.getBcIrrfSalario();
        for (ItemMovimentoFolha item : movFolha.getItensMovimentoFolha()) {
            // When several items are service provision, their values are summed and the last one's
            // event type is used for the merged rubric.
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PRESTACAO_SERVICO)) {
                totalPrestacaoServico += item.getValor();
                tpPrestacaoServico = item.getEventoColaborador().getTipoCalculoEvento();
            }
        }
        List<Rubricas1200> rubricas = new ArrayList<Rubricas1200>();
        // Example: service items totalling 5000.00 with an INSS base of 1000.00 and an IRRF base
        // of 500.00 leave 3500.00 for the merged rubric.
        totalPrestacaoServico = ContatoFormatUtil.arrredondarNumero(totalPrestacaoServico - bcInss - bcIrrf, 2);
        for (ItemMovimentoFolha item : movFolha.getItensMovimentoFolha()) {
            TipoCalculoEvento tp = item.getEventoColaborador().getTipoCalculoEvento();
            // Service-provision items are left out here because they are reported through the
            // merged rubric below.
            if (item.getValor() > 0
                    && !tp.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PRESTACAO_SERVICO)) {
                rubricas.add(new Rubricas1200(tp, item.getReferencia(), item.getValor(), movFolha));
            }
        }

        // The merged rubric is added only when the net is positive and at least one service item
        // was found.
        if (totalPrestacaoServico > 0 && tpPrestacaoServico != null) {
            rubricas.add(new Rubricas1200(tpPrestacaoServico, 0.0, totalPrestacaoServico, movFolha));
        }

        if (bcInss > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getEventoBaseInss(), 0.0, bcInss, movFolha));
        }
        // A positive INSS base is reported twice, under the general base event and under the
        // AutonomoFrete base event, both with the same value.
        if (bcInss > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getVrBaseInssAutonomoFrete(), 0.0, bcInss, movFolha));
        }
        if (bcIrrf > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getVrBaseIrrfAutonomoFrete(), 0.0, bcIrrf, movFolha));
        }

        if ((movFolha.getVrInssSalario() + movFolha.getVrInssFerias()) > 0.0) {
            rubricas.add(new Rubricas1200(empresaRh.getTpInss(), movFolha.getAliqInssSalario(), movFolha.getVrInssSalario() + movFolha.getVrInssFerias(), movFolha));
        }

        if (movFolha.getVrInss13Sal() > 0) {
            rubricas.add(new Rubricas1200(empresaRh.getTpInssDec(), movFolha.getAliqInss13Sal(), movFolha.getVrInss13Sal(), movFolha));

        }
        HashMap h = new HashMap();
        h.put("FOLHA", movFolha);
        h.put("RUBRICAS", rubricas);
        return h;
    }

    /**
     * Builds the rubrics for tipoFolha 5. Qualifying items are either folded into one amount under
     * EmpresaRh's tpAddDec event or copied as their own rubrics. The tpAddDec amount, the FGTS
     * thirteenth base and the FGTS thirteenth value are then appended unconditionally, even when
     * zero.
     */
    public HashMap criarRubricas1200Adiantamento13(MovimentoFolha mov, EmpresaRh empresaRh) throws ExceptionService {
        if (mov.getRubricas1200() == null) {
            mov.setRubricas1200(new ArrayList<Rubricas1200>());
        }
        List<Rubricas1200> rubricas = new ArrayList<Rubricas1200>();
        Double baseFgts = 0.0;
        Double aliqFgts = 0.0;
        Double totalFgts = 0.0;
        Double bcFgts = 0.0;
        // tpAddDec is required; without it an ExceptionService stops this build and, through
        // findMovimentosS1200, the whole search.
        TipoCalculoEvento tp = empresaRh.getTpAddDec();
        if (tp == null) {
            throw new ExceptionService("Informe o Evento de Add de 13º na Empresa RH");
        }
        Double vlrAdd = 0.0;
        for (ItemMovimentoFolha i : mov.getItensMovimentoFolha()) {
            TipoCalculoEvento tpEvento = i.getEventoColaborador().getTipoCalculoEvento();
            if (i.getValor() > 0
                    && (tpEvento.getEsocRubricasFolhaPagamento() == null
                    || !tpEvento.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PENSAO_ALIMENTICIA))) {
                // Items with event tipoEvento 0 that either have media13Salario 1 or are the
                // tpAddDec event itself add to vlrAdd. Items with media13Salario 1 and another
                // tipoEvento subtract, and all others become separate rubrics. Example: 1500.00
                // and 200.00 that both qualify, minus a 100.00 media13Salario item of another
                // tipoEvento, give 1600.00.
                if (i.getEventoColaborador().getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0)
                        && (i.getEventoColaborador().getTipoCalculoEvento().getMedia13Salario().equals((short) 1)
                        || i.getEventoColaborador().getTipoCalculoEvento().equals(tp))) {
                    vlrAdd += ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                } else if (i.getEventoColaborador().getTipoCalculoEvento().getMedia13Salario().equals((short) 1)) {
                    vlrAdd -= ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                } else {
                    rubricas.add(new Rubricas1200(i.getEventoColaborador().getTipoCalculoEvento(), 0.0, i.getValor(), mov));
                }
            }
        }
        // Only each item value is rounded, not the running vlrAdd, and the total may be zero or
        // negative.
        rubricas.add(new Rubricas1200(tp, 0.0, vlrAdd, mov));
        rubricas.add(new Rubricas1200(empresaRh.getEventoBaseFgtsDecimoTerceiro(), 0.0, mov.getBcFgts13Sal(), mov));
        rubricas.add(new Rubricas1200(empresaRh.getTpFgts(), 0.0, mov.getVrFgts13Sal(), mov));
        HashMap h = new HashMap();
        h.put("FOLHA", mov);
        h.put("RUBRICAS", rubricas);

        return h;
    }

    /**
     * Returns true only when the movement has at least one item with a positive value; an empty
     * item list returns false at once.
     */
    private boolean verificarValidacaoEventosFolha(MovimentoFolha movFolha) {
        if (movFolha.getItensMovimentoFolha().isEmpty()) {
            return false;
        }

        for (ItemMovimentoFolha i : movFolha.getItensMovimentoFolha()) {
            if (i.getValor() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns one map per complementary period of the movement's complementary payment. Each map
     * holds the movement under "FOLHA", the period under "FOLHA_COMP" and that period's rubrics.
     * These rubrics use the three-argument constructor, which ties them to the period rather than
     * the movement and has no reference value.
     */
    private List<HashMap> criarRubricas1200FolhaComplementar(MovimentoFolha m, EmpresaRh empresaRh) {
        List<HashMap> hashs = new ArrayList<HashMap>();
        for (FolhaComplementarPeriodo folha : m.getPagamentoFolhaComplementar().getFolhaComplementares()) {
            // Ensures the period has a non-null rubric list; the rubrics built below go into a
            // separate local list.
            if (folha.getRubricas1200() == null) {
                folha.setRubricas1200(new ArrayList<Rubricas1200>());
            }
            List<Rubricas1200> rubricas = new ArrayList<Rubricas1200>();
            // Only positive complement values are copied, with the same alimony exclusion as the
            // standard builder; each copied event code is printed to standard error.
            for (FolhaComplementarPeriodoItem item : folha.getFolhaComplementarPeriodoItem()) {
                TipoCalculoEvento tp = item.getTipoCalculoEvento();
                if (item.getValorComplemento() > 0
                        && (tp.getEsocRubricasFolhaPagamento() == null
                        || !tp.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PENSAO_ALIMENTICIA))) {
                    System.err.println(tp.getEvento().getCodigo());
                    rubricas.add(new Rubricas1200(tp, item.getValorComplemento(), folha));
                }
            }
            // Tax and base amounts come precomputed from the period's fields and are added only
            // when positive; this builder emits no FGTS thirteenth base rubric.
            if (folha.getVrInss() > 0) {
                rubricas.add(new Rubricas1200(empresaRh.getTpInss(), folha.getVrInss(), folha));

            }
            if (folha.getVrInssDec() > 0) {
                rubricas.add(new Rubricas1200(empresaRh.getTpInssDec(), folha.getVrInssDec(), folha));
            }
            if (folha.getBaseInss() > 0) {
                rubricas.add(new Rubricas1200(empresaRh.getEventoBaseInss(), folha.getBaseInss(), folha));
            }
            if (folha.getBaseInssDec() > 0) {
                rubricas.add(new Rubricas1200(empresaRh.getEventoBaseInssDec(), folha.getBaseInssDec(), folha));

            }
            if (folha.getBaseFgts() > 0) {
                rubricas.add(new Rubricas1200(empresaRh.getEventoBaseFgts(), folha.getBaseFgts(), folha));
            }
            if (folha.getVrFgts() > 0) {
                rubricas.add(new Rubricas1200(empresaRh.getTpFgts(), folha.getVrFgts(), folha));
            }
            HashMap h = new HashMap();
            h.put("FOLHA", m);
            h.put("FOLHA_COMP", folha);
            h.put("RUBRICAS", rubricas);
            hashs.add(h);
        }
        return hashs;
    }
}
