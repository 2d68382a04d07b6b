package com.touchcomp.basementor.constants;

import java.util.Arrays;
import java.util.List;

/**
 * FEBRABAN forma de lançamento codes by the segment family Caixa writes them in: tipoServico1 the
 * transfers (A and B), tipoServico2 the bank slips (J), tipoServico3 the taxes (K).
 */
public interface ConstantsCnabBancoCaixa {

    List<String> tipoServico1 = Arrays.asList("01", "02", "03", "05", "10", "41", "43", "45");
    List<String> tipoServico2 = Arrays.asList("30", "31");
    List<String> tipoServico3 = Arrays.asList("16", "17", "18", "21", "22", "25", "27");
}
