package selverio.service.impl.rh.geracaoarquivos.caged;

import com.touchcomp.basementor.model.vo.EmpresaRh;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.tools.DateUtil;

/**
 * The CAGED correction file: record A and one X per movement, each ending with the month
 * (MMyyyy) it corrects, the hash as in the monthly file.
 */
public class UtilityCagedAcerto {

    public Boolean gerarArquivoCagedAcerto(HashMap hash, File file, String nome, EmpresaRh empresaRh) throws IOException {
        List<HashMap> movimentos = (List<HashMap>) hash.get("MOVIMENTOS");
        Date periodo = (Date) hash.get("PERIODO");
        List<String> linhas = new ArrayList<>();
        linhas.add(UtilityCagedMensal.registroA(empresaRh, periodo, movimentos.size()));
        for (HashMap m : movimentos) {
            linhas.add(UtilityCagedMensal.registroMovimento("X", empresaRh, m) + DateUtil.dateToStr(periodo, "MMyyyy"));
        }
        return UtilityCagedMensal.gravar(file, nome, linhas);
    }
}
