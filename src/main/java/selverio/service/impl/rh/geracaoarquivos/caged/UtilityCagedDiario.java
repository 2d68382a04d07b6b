package selverio.service.impl.rh.geracaoarquivos.caged;

import com.touchcomp.basementor.model.vo.EmpresaRh;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The daily CAGED file: record A and one C per admission of the day, the hash as in the monthly
 * file.
 */
public class UtilityCagedDiario {

    public boolean gerarArquivoCagedDiario(HashMap hash, File file, String nome, EmpresaRh empresaRh) throws IOException {
        List<HashMap> movimentos = (List<HashMap>) hash.get("MOVIMENTOS");
        List<String> linhas = new ArrayList<>();
        linhas.add(UtilityCagedMensal.registroA(empresaRh, (Date) hash.get("PERIODO"), movimentos.size()));
        for (HashMap m : movimentos) {
            linhas.add(UtilityCagedMensal.registroMovimento("C", empresaRh, m));
        }
        return UtilityCagedMensal.gravar(file, nome, linhas);
    }
}
