/*
 * Collects, for one company group and payment-date window, the vacation payments, terminations and
 * payroll movements that have no EsocItemS1020 record yet, and turns each into a HashMap of the
 * source entity, its collaborator and, where built, a list of rubric lines. findMovimentosS1210
 * runs three HQL queries on the Hibernate session from CoreBdUtil and keeps only records with at
 * least one positive item value. Vacations and regular payroll get lines from item values,
 * withheld IRRF and INSS amounts and signed tax-base sums. Complementary payroll yields one map
 * per complementary period. The retification variant computes the same payroll lines but appends
 * them to the movement's own list instead of returning a map.
 */
package selverio.service.impl.esocial.fechamentofolha;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.FeriasColaborador;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodo;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodoItem;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ItemMovimentoFerias;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.ItemMovimentoRescisao;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.Rubricas1210;
import com.touchcomp.basementor.model.vo.RubricasFerias;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import contatocore.util.ContatoFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

public class UtilityFindMovimentoS1210 {

    /**
     * Results come in a fixed order: vacations, then terminations, then payroll sorted by period
     * payment date descending. grupoEmpresa only filters the queries, while empresaRh supplies the
     * event types used for the tax and base lines. The returned raw List holds HashMaps and is
     * never null, at worst empty.
     */
    public List findMovimentosS1210(Date dataInicial, Date dataFinal, GrupoEmpresa grupoEmpresa, EmpresaRh empresaRh) {

        List<HashMap> hashs = new ArrayList();


//        FERIAS
        String hqlFerias
                = " from FeriasColaborador f "
                + " where "
                + " (f.periodoAqFeriasColab.colaborador.dataDemissao is null "
                + " or "
                + " f.periodoAqFeriasColab.colaborador.dataDemissao > :dataFinal) "
                + " and "
                + " f.dataPagamento between :dataInicio and :dataFinal "
                + " and "
                + " f.periodoFerias.empresa.empresaDados.grupoEmpresa = :grupoEmpresa"

                + " and "
                + " not exists (from EsocItemS1020 e where e.feriasColaborador = f ) ";
        // setDate binds only the date part, so any time of day on dataInicial or dataFinal is
        // ignored in the between comparison.
        List<FeriasColaborador> ferias
                = CoreBdUtil.getInstance().getSession().createQuery(hqlFerias)
                .setDate("dataInicio", dataInicial)
                .setDate("dataFinal", dataFinal)
                .setEntity("grupoEmpresa", grupoEmpresa).list();

        if (ferias != null && !ferias.isEmpty()) {
            for (FeriasColaborador f : ferias) {
                // A vacation with no items, or whose items are all zero or negative, produces no
                // map at all.
                if (validarFerias(f)) {
                    HashMap h = criarRubricasFerias(f, empresaRh);
                    hashs.add(h);
                }
            }
        }

//        RESCISAO
        String rescisao
                = " from Recisao r "
                + " where "
                + " (r.recisaoComplementar = :nao "
                + " or "
                + " r.recisaoComplementarAc is not null ) "
                + " and "
                + " r.dataPagamento between :dataInicio and :dataFinal "
                + " and "
                + " r.empresa.empresaDados.grupoEmpresa = :grupoEmpresa"

                + " and "
                + " not exists (from EsocItemS1020 e where e.rescisao = r ) ";
        List<Recisao> retornoRescisoes
                = CoreBdUtil.getInstance().getSession().createQuery(rescisao)
                .setDate("dataInicio", dataInicial)
                .setDate("dataFinal", dataFinal)
                .setShort("nao", (short) 0)
                .setEntity("grupoEmpresa", grupoEmpresa).list();

        if (retornoRescisoes != null && !retornoRescisoes.isEmpty()) {
            for (Recisao r : retornoRescisoes) {
                if (validarRescisao(r)) {
                    // Terminations get no rubric list here; the map carries only the termination
                    // and its collaborator.
                    HashMap h = new HashMap();
                    h.put("RECISAO", r);
                    h.put("COLABORADOR", r.getColaborador());
                    hashs.add(h);
                }
            }
        }

//        FOLHAS
        String hql
                = " from MovimentoFolha m "
                + " where "
                + " m.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
                + " and "
                + " m.aberturaPeriodo.dataPagamento between :dataInicio and :dataFinal "
                + " and "
                + " (m.colaborador.dataDemissao is null "
                + " or "
                + "  m.colaborador.dataDemissao > m.aberturaPeriodo.dataFinal) "
                + " and "
                + " not exists (from EsocItemS1020 e where e.movimentoFolha = m ) "
                + " order by "
                + " m.aberturaPeriodo.dataPagamento desc ";
        List<MovimentoFolha> movFolhas = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("grupoEmpresa", grupoEmpresa)
                .setDate("dataInicio", dataInicial)
                .setDate("dataFinal", dataFinal)
                .list();
        if (movFolhas != null && !movFolhas.isEmpty()) {
            for (MovimentoFolha m : movFolhas) {

                if (verificarValidacaoEventosFolha(m)) {

                    // A movement without a complementary payment gives exactly one map; one with a
                    // complementary payment gives one map per complementary period instead, and no
                    // map for the regular movement itself.
                    if (m.getPagamentoFolhaComplementar() == null) {
                        HashMap h = criarRubricas1210Folha(m, empresaRh);
                        hashs.add(h);
                    } else if (m.getPagamentoFolhaComplementar() != null) {

                        List<HashMap> hashComp = criarRubricaFolhaComplementar(m, empresaRh);
                        for (HashMap hashMap : hashComp) {
                            hashs.add(hashMap);
                        }
                    }
                }
            }
        }

        if (hashs.isEmpty()) {
            hashs = new ArrayList<>();
        }
        return hashs;
    }

    /**
     * Returns true as soon as one item has a value above zero. An empty item list or all values at
     * or below zero gives false, so for example items of 0.0 and -50.0 exclude the movement.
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
     * Each vacation item becomes a line with its value, whatever its sign, and also feeds two
     * signed bases. Items with social-security code 11 add to the INSS base when the rubric type
     * code is 1 and subtract otherwise. Items with IRRF code 13 do the same for the IRRF base.
     * Each step is rounded to two decimals. Example: a 3000.00 type-1 item and a 200.00 type-2
     * item, both code 11, give an INSS base of 2800.00.
     */
    private HashMap criarRubricasFerias(FeriasColaborador f, EmpresaRh empresaRh) {
        if (f.getRubricasFerias() == null) {
            f.setRubricasFerias(new ArrayList());
        }
        List<RubricasFerias> rubricasFerias = new ArrayList<>();
        Double baseIrrfFerias = 0.0;
        Double baseInssFerias = 0.0;
        for (ItemMovimentoFerias i : f.getItemMovimentoFerias()) {

            // Every item's event type needs its social-security rubric, IRRF rubric and rubric
            // type set, because their codes are read without a null check.
            TipoCalculoEvento tipo = i.getEventoColaborador().getTipoCalculoEvento();
            rubricasFerias.add(new RubricasFerias(tipo, 0.0, i.getValor(), f));

            if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("11")
                    && i.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {

                baseInssFerias += ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseInssFerias = ContatoFormatUtil.arrredondarNumero(baseInssFerias, 2);
            } else if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("11")) {

                baseInssFerias -= ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseInssFerias = ContatoFormatUtil.arrredondarNumero(baseInssFerias, 2);
            }

            if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("13")
                    && i.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {

                baseIrrfFerias += ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseIrrfFerias = ContatoFormatUtil.arrredondarNumero(baseIrrfFerias, 2);
            } else if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("13")) {

                baseIrrfFerias -= ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseIrrfFerias = ContatoFormatUtil.arrredondarNumero(baseIrrfFerias, 2);
            }
        }

        // Withheld-tax lines use the event types configured on empresaRh and are added only for
        // positive amounts. The line order is: items, IRRF, INSS, IRRF base, INSS base.
        if (f.getVrIrrfFerias() > 0.0) {
            rubricasFerias.add(new RubricasFerias(empresaRh.getTpIrrfFerias(), 0.0, f.getVrIrrfFerias(), f));
        }
        if (f.getVrInssFerias() > 0.0) {
            rubricasFerias.add(new RubricasFerias(empresaRh.getTpInssFerias(), 0.0, f.getVrInssFerias(), f));
        }
        // A base that nets to zero or below, such as deductions larger than earnings, produces no
        // base line.
        if (baseIrrfFerias > 0.0) {
            rubricasFerias.add(new RubricasFerias(empresaRh.getEventoBaseIrrfFerias(), 0.0, baseIrrfFerias, f));
        }
        if (baseInssFerias > 0.0) {
            rubricasFerias.add(new RubricasFerias(empresaRh.getEventoBaseInss(), 0.0, baseInssFerias, f));
        }

        // The collaborator comes from the acquisition period, not from the vacation record
        // directly.
        HashMap h = new HashMap();
        h.put("FERIAS", f);
        h.put("RUBRICAS_FERIAS", rubricasFerias);
        h.put("COLABORADOR", f.getPeriodoAqFeriasColab().getColaborador());
        return h;
    }

//       Rubrica Folha

    public HashMap criarRubricas1210Folha(MovimentoFolha m, EmpresaRh empresaRh) {
        // Builds the lines for a regular payroll movement. Only alimony items with a positive
        // value become lines of their own; every other item only feeds the IRRF bases. The lines
        // go into a new list returned in the map, not into the movement's list.
        if (m.getRubricas1210() == null) {
            m.setRubricas1210(new ArrayList());
        }
        List<Rubricas1210> rubricas = new ArrayList<>();

        Double baseIrrf = 0.0;
        Double baseIrrfDec = 0.0;

        for (ItemMovimentoFolha i : m.getItensMovimentoFolha()) {
            TipoCalculoEvento tp = i.getEventoColaborador().getTipoCalculoEvento();
            // getEsocRubricasFolhaPagamento is null-checked, but getEsocRubricaIrrf and
            // getEsocTipoRubrica are not, so each event type must have both set.
            if (i.getValor() > 0.0 && tp.getEsocRubricasFolhaPagamento() != null && tp.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PENSAO_ALIMENTICIA)) {
                rubricas.add(new Rubricas1210(tp, 0.0, i.getValor(), m));
            }

            // IRRF code 11 accumulates the salary base and code 12 the 13th-salary base. Type 1
            // adds to the base and any other type subtracts, with two-decimal rounding after each
            // step.
            if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("11")
                    && i.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                baseIrrf += ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseIrrf = ContatoFormatUtil.arrredondarNumero(baseIrrf, 2);
            } else if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("11")) {
                baseIrrf -= ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseIrrf = ContatoFormatUtil.arrredondarNumero(baseIrrf, 2);
            }

            if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("12")
                    && i.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                baseIrrfDec += ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);

                baseIrrfDec = ContatoFormatUtil.arrredondarNumero(baseIrrfDec, 2);
            } else if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("12")) {
                baseIrrfDec -= ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseIrrfDec = ContatoFormatUtil.arrredondarNumero(baseIrrfDec, 2);

            }
        }

        // Withheld IRRF on salary and on the 13th salary each become a line only when above zero.
        if (m.getVrIrrfSalario() > 0.0) {
            rubricas.add(new Rubricas1210(empresaRh.getTpIrrf(), 0.0, m.getVrIrrfSalario(), m));
        }
        if (m.getVrIrrf13Sal() > 0.0) {
            rubricas.add(new Rubricas1210(empresaRh.getTpIrrfDec(), 0.0, m.getVrIrrf13Sal(), m));
        }
        // The reported salary base is the net IRRF base minus INSS on salary. Example: base
        // 5000.00 and INSS 600.00 give a line of 4400.00; if INSS were 5200.00 no line is added.
        if (((baseIrrf - m.getVrInssSalario()) > 0.0)) {
            rubricas.add(new Rubricas1210(empresaRh.getEventoBaseIrrf(), 0.0, baseIrrf - m.getVrInssSalario(), m));
        }
        // The 13th-salary base follows the same rule, using the INSS withheld on the 13th salary.
        if (((baseIrrfDec - m.getVrInss13Sal()) > 0.0)) {
            rubricas.add(new Rubricas1210(empresaRh.getEventoBaseIrrfDec(), 0.0, baseIrrfDec - m.getVrInss13Sal(), m));
        }
        // FOLHA holds the movement, RUBRICAS the computed lines and COLABORADOR the movement's
        // collaborator.
        HashMap h = new HashMap();
        h.put("FOLHA", m);
        h.put("RUBRICAS", rubricas);
        h.put("COLABORADOR", m.getColaborador());
        return h;
    }

    //   ADICIONAR RUBRICAS NA FOLHA RETIFICAÇÃO
    public void criarRubricas1210FolhaRetificacao(MovimentoFolha m, EmpresaRh empresaRh) {
        // Runs the same calculation as criarRubricas1210Folha but appends every line straight onto
        // m.getRubricas1210() and returns nothing. Lines already in that list are kept, so a
        // second call on the same movement adds the whole set again.
        if (m.getRubricas1210() == null) {
            m.setRubricas1210(new ArrayList());
        }
        Double baseIrrf = 0.0;
        Double baseIrrfDec = 0.0;

        for (ItemMovimentoFolha i : m.getItensMovimentoFolha()) {
            TipoCalculoEvento tp = i.getEventoColaborador().getTipoCalculoEvento();
            // Alimony items follow the same positive-value rule as in the regular payroll
            // calculation.
            if (i.getValor() > 0.0 && tp.getEsocRubricasFolhaPagamento() != null && tp.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PENSAO_ALIMENTICIA)) {
                m.getRubricas1210().add(new Rubricas1210(tp, 0.0, i.getValor(), m));
            }

            // The base accumulation matches the regular calculation, so any change to these code
            // checks must be made in both methods to keep them in step.
            if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("11")
                    && i.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                baseIrrf += ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseIrrf = ContatoFormatUtil.arrredondarNumero(baseIrrf, 2);
            } else if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("11")) {
                baseIrrf -= ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseIrrf = ContatoFormatUtil.arrredondarNumero(baseIrrf, 2);
            }

            if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("12")
                    && i.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                baseIrrfDec += ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);

                baseIrrfDec = ContatoFormatUtil.arrredondarNumero(baseIrrfDec, 2);
            } else if (i.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("12")) {
                baseIrrfDec -= ContatoFormatUtil.arrredondarNumero(i.getValor(), 2);
                baseIrrfDec = ContatoFormatUtil.arrredondarNumero(baseIrrfDec, 2);
            }
        }

        if (m.getVrIrrfSalario() > 0.0) {
            m.getRubricas1210().add(new Rubricas1210(empresaRh.getTpIrrf(), 0.0, m.getVrIrrfSalario(), m));
        }
        if (m.getVrIrrf13Sal() > 0.0) {
            m.getRubricas1210().add(new Rubricas1210(empresaRh.getTpIrrfDec(), 0.0, m.getVrIrrf13Sal(), m));
        }
        // The INSS on salary and the INSS on the 13th salary are subtracted here exactly as in the
        // regular calculation.
        if (((baseIrrf - m.getVrInssSalario()) > 0.0)) {
            m.getRubricas1210().add(new Rubricas1210(empresaRh.getEventoBaseIrrf(), 0.0, baseIrrf - m.getVrInssSalario(), m));
        }
        if (((baseIrrfDec - m.getVrInss13Sal()) > 0.0)) {
            m.getRubricas1210().add(new Rubricas1210(empresaRh.getEventoBaseIrrfDec(), 0.0, baseIrrfDec - m.getVrInss13Sal(), m));
        }
    }

    /**
     * Same rule as for payroll: true only when at least one vacation item has a positive value.
     */
    private boolean validarFerias(FeriasColaborador f) {
        if (f.getItemMovimentoFerias().isEmpty()) {
            return false;
        }
        for (ItemMovimentoFerias i : f.getItemMovimentoFerias()) {
            if (i.getValor() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A termination counts only when at least one of its items has a positive value. Empty item
     * lists are rejected before the loop.
     */
    private boolean validarRescisao(Recisao r) {
        if (r.getItemRescisao().isEmpty()) {
            return false;
        }
        for (ItemMovimentoRescisao item : r.getItemRescisao()) {
            if (item.getValor() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one map per complementary period of the movement's complementary payment. Each map
     * shares the parent movement under FOLHA and carries its own period under FOLHA_COMP. No
     * tax-base lines are computed here: only alimony complement values and the period's IRRF
     * amounts become lines.
     */
    private List<HashMap> criarRubricaFolhaComplementar(MovimentoFolha mov, EmpresaRh empresaRh) {
        List<HashMap> hashs = new ArrayList<>();
        for (FolhaComplementarPeriodo folhaComp : mov.getPagamentoFolhaComplementar().getFolhaComplementares()) {
            List<Rubricas1210> rubricas = new ArrayList<>();
            if (folhaComp.getRubricas1210() == null) {
                folhaComp.setRubricas1210(new ArrayList());
            }

            // The complementary value, not the item's full value, decides inclusion and becomes
            // the line amount. The lines use the constructor that links them to the complementary
            // period instead of the movement.
            for (FolhaComplementarPeriodoItem i : folhaComp.getFolhaComplementarPeriodoItem()) {
                TipoCalculoEvento tp = i.getTipoCalculoEvento();
                if (i.getValorComplemento() > 0.0 && tp.getEsocRubricasFolhaPagamento() != null && tp.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PENSAO_ALIMENTICIA)) {
                    rubricas.add(new Rubricas1210(tp, i.getValorComplemento(), folhaComp));
                }
            }

            // IRRF lines come from each period's own withheld amounts, using the same empresaRh
            // event types as regular payroll, and only amounts above zero are added.
            if (folhaComp.getVrIrrf() > 0.0) {
                rubricas.add(new Rubricas1210(empresaRh.getTpIrrf(), folhaComp.getVrIrrf(), folhaComp));
            }
            if (folhaComp.getVrIrrfDec() > 0.0) {
                rubricas.add(new Rubricas1210(empresaRh.getTpIrrfDec(), folhaComp.getVrIrrfDec(), folhaComp));
            }

            // The collaborator is taken from the parent movement, since complementary periods are
            // reported for the same collaborator.
            HashMap h = new HashMap();
            h.put("FOLHA", mov);
            h.put("RUBRICAS", rubricas);
            h.put("FOLHA_COMP", folhaComp);
            h.put("COLABORADOR", mov.getColaborador());

            hashs.add(h);
        }

        return hashs;
    }

}
