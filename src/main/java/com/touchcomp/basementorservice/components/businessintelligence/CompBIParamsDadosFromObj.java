package com.touchcomp.basementorservice.components.businessintelligence;

import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.DadoAdicionalBI;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Values that stored filters and BI parameters take from the caller's context (its company and
 * user) instead of a fixed text.
 */
public class CompBIParamsDadosFromObj {

    public static DefParams getDefParams(Empresa empresa, Usuario usuario) {
        return new DefParams(empresa, usuario);
    }

    /**
     * defaultValue names a property path of the params, such as "empresa" or
     * "empresa.identificador". Returns null when it names none, or when the path meets a null.
     */
    public static Object getValueFromDef(DefParams param, String defaultValue) throws ExceptionReflection {
        if (param == null || defaultValue == null || !PropertyUtils.isReadable(param, defaultValue.split("\\.")[0])) {
            return null;
        }
        try {
            return PropertyUtils.getNestedProperty(param, defaultValue);
        } catch (NestedNullException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new ExceptionReflection(e);
        }
    }

    /**
     * Values each additional datum of the BI from its default: a property path of the first
     * object (or params) that has it.
     */
    public static void buildBIDadosAdicionais(BusinessIntelligence bi, Object[] objs) throws ExceptionReflection {
        for (DadoAdicionalBI d : bi.getDadosAdicionalBI()) {
            if (d.getValorPadrao() == null) {
                continue;
            }
            for (Object o : objs) {
                Object valor = o instanceof DefParams ? getValueFromDef((DefParams) o, d.getValorPadrao()) : getValueFromObj(o, d.getValorPadrao());
                if (valor != null) {
                    d.setValor(valor.toString());
                    break;
                }
            }
        }
    }

    private static Object getValueFromObj(Object o, String path) throws ExceptionReflection {
        if (!PropertyUtils.isReadable(o, path.split("\\.")[0])) {
            return null;
        }
        try {
            return PropertyUtils.getNestedProperty(o, path);
        } catch (NestedNullException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new ExceptionReflection(e);
        }
    }

    public static class DefParams {

        private final Empresa empresa;
        private final Usuario usuario;

        public DefParams(Empresa empresa, Usuario usuario) {
            this.empresa = empresa;
            this.usuario = usuario;
        }

        public Empresa getEmpresa() {
            return empresa;
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }
}
