package selverio.service.impl.rh.geracaoarquivos.caged;

import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.tools.DateUtil;

/**
 * The monthly CAGED file, and the records the daily and correction files share. The hash holds
 * PERIODO (the month declared), TOTAL_PRIMEIRO_DIA (employees on its first day) and MOVIMENTOS
 * (the movements of UtilityDadosCaged); the file is written as nome in the folder file.
 */
public class UtilityCagedMensal {

    /**
     * Record A (the declarant), B (the establishment) and one C per movement.
     */
    public boolean gerarArquivoCagedMensal(HashMap hash, File file, String nome, EmpresaRh empresaRh) throws IOException {
        List<HashMap> movimentos = (List<HashMap>) hash.get("MOVIMENTOS");
        List<String> linhas = new ArrayList<>();
        linhas.add(registroA(empresaRh, (Date) hash.get("PERIODO"), movimentos.size()));
        linhas.add("B" + cnpj(empresaRh) + ToolString.completaZeros(String.valueOf(hash.get("TOTAL_PRIMEIRO_DIA")), 5, true) + ToolString.completaEspacos(empresaRh.getEmpresa().getPessoa().getNome(), 40));
        for (HashMap m : movimentos) {
            linhas.add(registroMovimento("C", empresaRh, m));
        }
        return gravar(file, nome, linhas);
    }

    static String registroA(EmpresaRh empresaRh, Date periodo, int movimentos) {
        return "A" + DateUtil.dateToStr(periodo, "MMyyyy") + cnpj(empresaRh) + ToolString.completaEspacos(empresaRh.getEmpresa().getPessoa().getNome(), 35)
                + ToolString.completaZeros(String.valueOf(movimentos), 5, true);
    }

    /**
     * CNPJ, PIS, admission (ddMMyyyy), movement type, day of departure, salary in cents, name and
     * CPF of a movement.
     */
    static String registroMovimento(String tipo, EmpresaRh empresaRh, HashMap m) {
        return tipo + cnpj(empresaRh) + ToolString.completaZeros(ToolString.refina((String) m.get("PIS")), 11, true)
                + DateUtil.dateToStr((Date) m.get("ADMISSAO"), "ddMMyyyy")
                + ToolString.completaEspacos((String) m.get("TIPO_MOVIMENTO"), 2)
                + ToolString.completaEspacos((String) m.get("DIA_DESLIGAMENTO"), 2)
                + ToolString.completaZeros(String.valueOf(Math.round((Double) m.get("SALARIO") * 100)), 8, true)
                + ToolString.completaEspacos((String) m.get("NOME"), 40)
                + ToolString.completaZeros(ToolString.refina((String) m.get("CPF")), 11, true);
    }

    static boolean gravar(File file, String nome, List<String> linhas) throws IOException {
        Files.write(new File(file, nome).toPath(), linhas, StandardCharsets.ISO_8859_1);
        return true;
    }

    private static String cnpj(EmpresaRh empresaRh) {
        return ToolString.completaZeros(ToolString.refina(empresaRh.getEmpresa().getPessoa().getComplemento().getCnpj()), 14, true);
    }
}
