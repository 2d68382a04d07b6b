package selverio.service.impl.spedpiscofins.versao003.model.bloco1;

import java.util.ArrayList;
import java.util.List;

import selverio.service.impl.spedpiscofins.versao003.model.Reg500;

/**
 * Block 1 of the PIS/COFINS file: the 1900 records and the accounts (0500) they reference.
 */
public class Bloco1 {

    private List<Reg1900> registros1900 = new ArrayList<>();
    private List<Reg500> planoContas = new ArrayList<>();

    public List<Reg1900> getRegistros1900() {
        return registros1900;
    }

    public List<Reg500> getPlanoContas() {
        return planoContas;
    }
}
