/*
 * Rebuilds the rubric list of a termination from its movement items and then adds rows for its
 * computed tax amounts and contribution bases. The single method first empties the list and merges
 * each item into it by calculation type. While doing so it keeps eight running bases, chosen by
 * each item's INSS, IRRF and FGTS classification codes. It then upserts one row per calculation
 * type configured on the EmpresaRh, in a fixed order, so a later block overwrites an earlier row
 * whenever two configured types are equal. All results live in the Recisao passed in; nothing is
 * returned.
 */
package selverio.service.impl.esocial.colaborador.desligamento;

import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ItemMovimentoRescisao;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.Rubricas2299;

import contatocore.util.ContatoFormatUtil;

import java.util.ArrayList;

/**
 * Holds no fields, so every call works only on the Recisao and EmpresaRh it receives.
 */
public class UtilityCalculoRubricas2299 {

    /**
     * Expects r.getItemRescisao() to be non-null, and each item's event, calculation type and its
     * previdência, IRRF, FGTS and tipo-rubrica classifications to be non-null, since getCodigo()
     * is called on them without checks; every row's getTipoCalculo() must also be non-null because
     * equals is called on it.
     */
    public void calculoRubricas2299(Recisao r, EmpresaRh empresaRh) {

        // A fresh list replaces any earlier one, so calling this twice on the same termination
        // rebuilds the rows instead of adding duplicates.
        r.setRubricas(new ArrayList<>());

        // Each total is run through arrredondarNumero with 2 places after every addition or
        // subtraction, so the sum is rounded at every step and not only at the end.
        Double baseInss = 0.0;
        Double baseInssDec = 0.0;
        Double baseIrrf = 0.0;
        Double baseIrrfDec = 0.0;
        Double baseIrrfFerias = 0.0;
        Double baseFgts = 0.0;
        Double baseFgtsDec = 0.0;
        Double baseFgtsRescisao = 0.0;

        for (ItemMovimentoRescisao item : r.getItemRescisao()) {
            // Linear search by calculation type: a matching row has its factor and value replaced,
            // not summed. Two items of one type valued 50 and 30 leave a single row holding 30,
            // while the bases below still count both, giving 80.
            boolean achou = false;
            for (Rubricas2299 rubrica : r.getRubricas()) {
                if (rubrica.getTipoCalculo().equals(item.getEventoColaborador().getTipoCalculoEvento())) {
                    rubrica.setFatorRubrica(item.getReferencia());
                    rubrica.setValorRubrica(item.getValor());
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                // A new row carries the item's type, reference as factor, value, and a link back
                // to the owning termination.
                Rubricas2299 rub = new Rubricas2299(item.getEventoColaborador().getTipoCalculoEvento(), item.getReferencia(), item.getValor(), r);
                r.getRubricas().add(rub);
            }

            // BASE INSS
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("11")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                // Classification "11" counts toward the INSS base: with tipo-rubrica code "1" the
                // value is added, and with any other tipo-rubrica code it is subtracted. Example:
                // a 1000.00 item of code "1" and a 200.00 item of code "2" leave baseInss at
                // 800.00.
                baseInss = baseInss + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInss = ContatoFormatUtil.arrredondarNumero(baseInss, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("11")) {
                baseInss = baseInss - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInss = ContatoFormatUtil.arrredondarNumero(baseInss, 2);
            }

            // BASE INSS 13
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("12")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                // Same add-or-subtract rule for previdência classification "12". An item has one
                // previdência code, so it can reach at most one of the two INSS bases.
                baseInssDec = baseInssDec + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInssDec = ContatoFormatUtil.arrredondarNumero(baseInssDec, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaPrevidencia().getCodigo().equals("12")) {
                baseInssDec = baseInssDec - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseInssDec = ContatoFormatUtil.arrredondarNumero(baseInssDec, 2);
            }
            // BASE IRRF
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("11")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                // IRRF classification "11" uses the same rule; these checks are independent of the
                // INSS ones, so one item can feed an INSS, an IRRF and an FGTS base at once.
                baseIrrf = baseIrrf + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseIrrf = ContatoFormatUtil.arrredondarNumero(baseIrrf, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("11")) {
                baseIrrf = baseIrrf - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseIrrf = ContatoFormatUtil.arrredondarNumero(baseIrrf, 2);
            }

            // BASE IRRF 13
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("12")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                // IRRF classification "12", added for tipo-rubrica code "1" and subtracted
                // otherwise.
                baseIrrfDec = baseIrrfDec + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseIrrfDec = ContatoFormatUtil.arrredondarNumero(baseIrrfDec, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("12")) {
                baseIrrfDec = baseIrrfDec - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseIrrfDec = ContatoFormatUtil.arrredondarNumero(baseIrrfDec, 2);
            }

            // BASE IRRF FERIAS
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("13")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                // IRRF classification "13", with the same sign rule.
                baseIrrfFerias = baseIrrfFerias + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseIrrfFerias = ContatoFormatUtil.arrredondarNumero(baseIrrfFerias, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaIrrf().getCodigo().equals("13")) {
                baseIrrfFerias = baseIrrfFerias - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseIrrfFerias = ContatoFormatUtil.arrredondarNumero(baseIrrfFerias, 2);
            }
            // BASE FGTS
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("11")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                // FGTS classification "11" feeds the monthly FGTS base.
                baseFgts = baseFgts + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgts = ContatoFormatUtil.arrredondarNumero(baseFgts, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("11")) {
                baseFgts = baseFgts - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgts = ContatoFormatUtil.arrredondarNumero(baseFgts, 2);
            }

            // BASE FGTS rescisoria
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("21")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                // FGTS classification "21" feeds a separate base, written later under the
                // termination FGTS event.
                baseFgtsRescisao = baseFgtsRescisao + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgtsRescisao = ContatoFormatUtil.arrredondarNumero(baseFgtsRescisao, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("21")) {
                baseFgtsRescisao = baseFgtsRescisao - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgtsRescisao = ContatoFormatUtil.arrredondarNumero(baseFgtsRescisao, 2);
            }

            // BASE FGTS Décimo Terceiro
            if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("12")
                    && item.getEventoColaborador().getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                // FGTS classification "12" feeds the thirteenth-salary FGTS base.
                baseFgtsDec = baseFgtsDec + ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgtsDec = ContatoFormatUtil.arrredondarNumero(baseFgtsDec, 2);
            } else if (item.getEventoColaborador().getTipoCalculoEvento().getEsocRubricaFgts().getCodigo().equals("12")) {
                baseFgtsDec = baseFgtsDec - ContatoFormatUtil.arrredondarNumero(item.getValor(), 2);
                baseFgtsDec = ContatoFormatUtil.arrredondarNumero(baseFgtsDec, 2);
            }

        }

        // INSS ESOCIAL
        if (r.getVlrInss() > 0) {
            // Tax amounts are written only when strictly positive, so a zero amount leaves no row.
            // If an item already produced a row with the configured INSS type, that row's factor
            // and value are replaced by the computed rate and amount.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getTpInss())) {
                    rub.setFatorRubrica(r.getAliqInssSalario());
                    rub.setValorRubrica(r.getVlrInss());
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getTpInss(), r.getAliqInssSalario(), r.getVlrInss(), r);
                r.getRubricas().add(rub);
            }
        }

        // FGTS ESOCIAL
        if (r.getVlrTotalBaseMes() > 0) {
            // The FGTS row gets factor 0.0 and the month base total as its value; as with INSS, it
            // is skipped when the total is zero.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getTpFgts())) {
                    rub.setFatorRubrica(0.0);
                    rub.setValorRubrica(r.getVlrTotalBaseMes());
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getTpFgts(), 0.0, r.getVlrTotalBaseMes(), r);
                r.getRubricas().add(rub);
            }
        }

        // INSS 13
        if (r.getVlrInss13() > 0) {
            // Thirteenth-salary INSS amount and rate, upserted under the configured INSS
            // thirteenth type.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getTpInssDec())) {
                    rub.setFatorRubrica(r.getAliquotaInss13());
                    rub.setValorRubrica(r.getVlrInss13());
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getTpInssDec(), r.getAliquotaInss13(), r.getVlrInss13(), r);
                r.getRubricas().add(rub);
            }
        }

        // IRRF ESOCIAL
        if (r.getVrlIrrf() > 0) {
            // IRRF amount and rate, upserted under the configured IRRF type.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getTpIrrf())) {
                    rub.setFatorRubrica(r.getAliquotaIrrf());
                    rub.setValorRubrica(r.getVrlIrrf());
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getTpIrrf(), r.getAliquotaIrrf(), r.getVrlIrrf(), r);
                r.getRubricas().add(rub);
            }
        }

        // IRRF Ferias ESOCIAL
        if (r.getVlrIrrfFeriasGozadas() > 0) {
            // IRRF on vacations taken, upserted under its own configured type.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getTpIrrfFerias())) {
                    rub.setFatorRubrica(r.getAliqIrrfFerias());
                    rub.setValorRubrica(r.getVlrIrrfFeriasGozadas());
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getTpIrrfFerias(), r.getAliqIrrfFerias(), r.getVlrIrrfFeriasGozadas(), r);
                r.getRubricas().add(rub);
            }
        }

        // IRRF 13 esocial
        if (r.getVlrIrrf13() > 0) {
            // Thirteenth-salary IRRF amount and rate, under the configured IRRF thirteenth type.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getTpIrrfDec())) {
                    rub.setFatorRubrica(r.getAliquotaIrrf13());
                    rub.setValorRubrica(r.getVlrIrrf13());
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getTpIrrfDec(), r.getAliquotaIrrf13(), r.getVlrIrrf13(), r);
                r.getRubricas().add(rub);
            }
        }

        // BASE INSS ESOCIAL
        if (baseInss >= 0) {
            // Bases use >= 0 instead of > 0, so a zero base still gets a row with value 0.0, while
            // a negative net total (deductions above earnings, e.g. -50.00) gets none.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getEventoBaseInss())) {
                    rub.setFatorRubrica(0.0);
                    rub.setValorRubrica(baseInss);
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getEventoBaseInss(), 0.0, baseInss, r);
                r.getRubricas().add(rub);
            }
        }

        // BASE INSS 13 ESOCIAL
        if (baseInssDec >= 0) {
            // The thirteenth-salary INSS base follows the same zero-included rule.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getEventoBaseInssDec())) {
                    rub.setFatorRubrica(0.0);
                    rub.setValorRubrica(baseInssDec);
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getEventoBaseInssDec(), 0.0, baseInssDec, r);
                r.getRubricas().add(rub);
            }
        }

        // BASE IRRF
        if (baseIrrf >= 0) {
            // The >= 0 test here is made on the gross IRRF total, before the INSS amount is taken
            // off below.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getEventoBaseIrrf())) {
                    rub.setFatorRubrica(0.0);
                    // The stored IRRF base is the accumulated total minus the termination's INSS
                    // amount, rounded to 2 places. Example: baseIrrf 3000.00 and vlrInss 270.00
                    // give 2730.00.
                    rub.setValorRubrica(ContatoFormatUtil.arrredondarNumero(baseIrrf - r.getVlrInss(), 2));
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                // The same subtraction as the update branch, so a new row and an updated row hold
                // the same figure.
                Rubricas2299 rub = new Rubricas2299(empresaRh.getEventoBaseIrrf(), 0.0, ContatoFormatUtil.arrredondarNumero(baseIrrf - r.getVlrInss(), 2), r);
                r.getRubricas().add(rub);
            }
        }

        // BASE IRRF DECIMO TERCEIRO
        if (baseIrrfDec >= 0) {
            // Again tested before the deduction, which here is the thirteenth-salary INSS amount.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getEventoBaseIrrfDec())) {
                    rub.setFatorRubrica(0.0);
                    // The thirteenth-salary IRRF base is net of the thirteenth-salary INSS,
                    // rounded to 2 places. Example: 1500.00 minus 120.00 gives 1380.00.
                    rub.setValorRubrica(ContatoFormatUtil.arrredondarNumero(baseIrrfDec - r.getVlrInss13(), 2));
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getEventoBaseIrrfDec(), 0.0, ContatoFormatUtil.arrredondarNumero(baseIrrfDec - r.getVlrInss13(), 2), r);
                r.getRubricas().add(rub);
            }
        }

        // BASE IRRF FERIAS
        if (baseIrrfFerias >= 0) {
            // The vacation IRRF base is written as accumulated, with no INSS deduction.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getEventoBaseIrrfFerias())) {
                    rub.setFatorRubrica(0.0);
                    rub.setValorRubrica(baseIrrfFerias);
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getEventoBaseIrrfFerias(), 0.0, baseIrrfFerias, r);
                r.getRubricas().add(rub);
            }
        }

        // BASE FGTS
        if (baseFgts >= 0) {
            // The monthly FGTS base is stored as accumulated, with factor 0.0.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getEventoBaseFgts())) {
                    rub.setFatorRubrica(0.0);
                    rub.setValorRubrica(baseFgts);
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getEventoBaseFgts(), 0.0, baseFgts, r);
                r.getRubricas().add(rub);
            }
        }

        // BASE FGTS DEC TERCEIRO
        if (baseFgtsDec >= 0) {
            // The thirteenth-salary FGTS base goes under the EmpresaRh thirteenth-salary FGTS
            // event.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getEventoBaseFgtsDecimoTerceiro())) {
                    rub.setFatorRubrica(0.0);
                    rub.setValorRubrica(baseFgtsDec);
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getEventoBaseFgtsDecimoTerceiro(), 0.0, baseFgtsDec, r);
                r.getRubricas().add(rub);
            }
        }

        // BASE FGTS RESCISORIA
        if (baseFgtsRescisao >= 0) {
            // The total from FGTS classification "21" goes under the termination FGTS event.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getEventoBaseFgtsRescisorio())) {
                    rub.setFatorRubrica(0.0);
                    rub.setValorRubrica(baseFgtsRescisao);
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getEventoBaseFgtsRescisorio(), 0.0, baseFgtsRescisao, r);
                r.getRubricas().add(rub);
            }
        }

        // MULTA FGTS
        if ((r.getVlrMultaQuarentaPorCento() + r.getVlrMultaVintePorCentro()) >= 0) {
            // The fine row holds the sum of the forty- and twenty-percent amounts. Because the
            // test is >= 0, a row with 0.0 is written even when both fines are zero, and the sum
            // is computed again in the update and insert branches.
            boolean achou = false;
            for (Rubricas2299 rub : r.getRubricas()) {
                if (rub.getTipoCalculo().equals(empresaRh.getEventoMultaFgts())) {
                    rub.setFatorRubrica(0.0);
                    rub.setValorRubrica((r.getVlrMultaQuarentaPorCento() + r.getVlrMultaVintePorCentro()));
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                Rubricas2299 rub = new Rubricas2299(empresaRh.getEventoMultaFgts(), 0.0, (r.getVlrMultaQuarentaPorCento() + r.getVlrMultaVintePorCentro()), r);
                r.getRubricas().add(rub);
            }
        }

    }

}
