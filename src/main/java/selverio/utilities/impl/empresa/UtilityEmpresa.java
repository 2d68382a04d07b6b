/*
 * Classifies a company by the code of its type, reached through Empresa, then its data record,
 * then its type record. Each method compares that code with one fixed short value, so at most one
 * of them is true for a given company. Every link in the chain must be non-null.
 */
package selverio.utilities.impl.empresa;

import com.touchcomp.basementor.model.vo.Empresa;

public class UtilityEmpresa {

    public static boolean isEmpresaIndustria(Empresa empresa) {
        return empresa.getEmpresaDados().getTipoEmpresa().getCodigo().equals((short) 2);
    }

    public static boolean isEmpresaServicos(Empresa empresa) {
        return empresa.getEmpresaDados().getTipoEmpresa().getCodigo().equals((short) 1);
    }

    public static boolean isEmpresaComercio(Empresa empresa) {
        return empresa.getEmpresaDados().getTipoEmpresa().getCodigo().equals((short) 3);
    }

    public static boolean isEmpresaAgronegocio(Empresa empresa) {
        return empresa.getEmpresaDados().getTipoEmpresa().getCodigo().equals((short) 0);
    }

    public static boolean isEmpresaIndDistMedicamentos(Empresa empresa) {
        return empresa.getEmpresaDados().getTipoEmpresa().getCodigo().equals((short) 4);
    }

}
