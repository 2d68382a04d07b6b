/*
 * Looks up the ICMS ST fiscal model item that applies to an NCM, company, state and ICMS
 * incidence, and optionally to a CNAE, an ST category and a person category. The public entry
 * point picks either the ST-category path or the plain path. Each path first queries items linked
 * to the given CNAE. When no CNAE is given or nothing is found, it runs a second query limited to
 * items with no CNAEs at all. All four queries share one shape: Criteria joins from the item
 * through its model to the state and companies, equality filters on identifiers, and a single row
 * ordered by contribuinteEstado.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CNAE;
import com.touchcomp.basementor.model.vo.CategoriaPessoa;
import com.touchcomp.basementor.model.vo.CategoriaSt;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.IncidenciaIcms;
import com.touchcomp.basementor.model.vo.ModeloFiscalICMSST;
import com.touchcomp.basementor.model.vo.ModeloFiscalICMSSTItem;
import com.touchcomp.basementor.model.vo.Ncm;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DAOModeloFiscalICMSST extends CoreBaseDAO {

    /**
     * Reports ModeloFiscalICMSST as this DAO's entity class, even though every lookup below
     * queries ModeloFiscalICMSSTItem instead.
     */
    @Override
    public Class getVOClass() {
        return ModeloFiscalICMSST.class;
    }

    /**
     * Método para retornar o item de modelo fiscal de acordo com o NCM, Empresa que foi informado no documento e UF Selecionado
     *
     * @param ncm               NCM do Item Informado
     * @param cnae              CNAE
     * @param empresa           Empresa que está lançando o documento
     * @param uf                UF Origem do Documento
     * @param contribuinteEstado Item é contribuinte da UF de Destino ou de Origem
     * @param incidencia        Indicador de Incidencia Icms
     * @param usarCategoriaST   Usar categoria no filtro ?
     * @param categoriaST       Categoria de sT no Produto
     * @param consumidorFinal   Emissão para consumidor final
     * @param usarCategoriaPessoa Util usar a categoria da pessoa
     * @param categoriaPessoa    categoria da pessoa
     * @return Retorna o item de acordo com os parametros informados
     */
    public ModeloFiscalICMSSTItem getModelosFiscaisIcmsSTItem(Ncm ncm, CNAE cnae, Empresa empresa, UnidadeFederativa uf, Short contribuinteEstado, IncidenciaIcms incidencia, Short usarCategoriaST, CategoriaSt categoriaST, Short consumidorFinal, Short usarCategoriaPessoa, CategoriaPessoa categoriaPessoa) {
        // The flag is compared only when it is non-null, so a null usarCategoriaST behaves like
        // any value other than 1 and takes the path that ignores the ST category.
        if ((usarCategoriaST != null) && (usarCategoriaST == 1)) {
            return getModeloFiscalICMSItemCategoriaST(ncm, cnae, empresa, uf, contribuinteEstado, incidencia, categoriaST, consumidorFinal, usarCategoriaPessoa, categoriaPessoa);
        }
        // On this path categoriaST is neither joined nor filtered, so items with or without an ST
        // category both qualify.
        return getModeloFiscalICMSItem(ncm, cnae, empresa, uf, contribuinteEstado, incidencia, consumidorFinal, usarCategoriaPessoa, categoriaPessoa);
    }

    /**
     * Busca o item de modelo fiscal vinculado ao CNAE informado
     */
    private ModeloFiscalICMSSTItem getModelosFiscais(Ncm ncm, CNAE cnae, Empresa empresa, UnidadeFederativa uf, Short contribuinteEstado, IncidenciaIcms incidencia, Short consumidorFinal, Short usarCategoriaPessoa, CategoriaPessoa categoriaPessoa) {
        // Each createAlias is an inner join, so an item lacking a matching CNAE, NCM, incidence,
        // model state or company row is dropped before the filters apply.
        Session s = CoreBdUtil.getInstance().getSession();
        Criteria c = s.createCriteria(ModeloFiscalICMSSTItem.class);

        // The person-category join is added only when the flag is 1, because as an inner join it
        // would otherwise exclude items that have no person category; with the flag at 1,
        // categoriaPessoa must be non-null or the filter below throws a NullPointerException.
        if ((usarCategoriaPessoa != null) && (usarCategoriaPessoa.equals((short) 1))) {
            c.createAlias("categoriaPessoa", "categoriaPessoa");
        }
        c.createAlias("cnaes", "cnae");
        c.createAlias("ncms", "ncm");
        c.createAlias("modeloFiscalICMSST", "mod");
        c.createAlias("incidenciaIcms", "inc");
        c.createAlias("mod.unidadeFederativa", "uf");
        c.createAlias("mod.empresas", "emp");

        // cnae, uf, ncm, empresa and incidencia are dereferenced directly, so each must be
        // non-null; the callers guard only cnae.
        c.add(Restrictions.eq("cnae.identificador", cnae.getIdentificador()));
        c.add(Restrictions.eq("uf.identificador", uf.getIdentificador()));
        c.add(Restrictions.eq("ncm.identificador", ncm.getIdentificador()));
        c.add(Restrictions.eq("emp.identificador", empresa.getIdentificador()));
        c.add(Restrictions.eq("inc.identificador", incidencia.getIdentificador()));
        // An item stored with contribuinteEstado 2 matches any requested value, and
        // consumidorFinal 2 does the same below; for a request of 1, items holding 1 or 2 both
        // pass.
        c.add(Restrictions.or(Restrictions.eq("contribuinteEstado", contribuinteEstado),
                Restrictions.eq("contribuinteEstado", (short) 2)));
        c.add(Restrictions.or(Restrictions.eq("consumidorFinal", consumidorFinal),
                Restrictions.eq("consumidorFinal", (short) 2)));
        if ((usarCategoriaPessoa != null) && (usarCategoriaPessoa.equals((short) 1))) {
            c.add(Restrictions.eq("categoriaPessoa.identificador", categoriaPessoa.getIdentificador()));
        }
        // Joining the cnaes, ncms and empresas collections can repeat one item over several rows,
        // and the distinct-root transformer folds those repeats back into one entity in memory.
        c.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
        // When the requested value is below 2, ascending order puts an exact contribuinteEstado
        // match ahead of a stored 2. For example, rows holding 1 and 2 for a request of 1 return
        // the one holding 1. consumidorFinal is not ordered, so between an exact match and a 2 on
        // that field the database decides.
        c.addOrder(Order.asc("contribuinteEstado"));
        // Limiting the SQL to one row makes uniqueResult return that row's item, or null when
        // nothing matches, rather than failing when several items match.
        c.setMaxResults(1);
        return (ModeloFiscalICMSSTItem) c.uniqueResult();
    }

    /**
     * Busca o item de modelo fiscal sem CNAE vinculado
     */
    private ModeloFiscalICMSSTItem getModelosFiscais(Ncm ncm, Empresa empresa, UnidadeFederativa uf, Short contribuinteEstado, IncidenciaIcms incidencia, Short consumidorFinal, Short usarCategoriaPessoa, CategoriaPessoa categoriaPessoa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Criteria c = s.createCriteria(ModeloFiscalICMSSTItem.class);

        if ((usarCategoriaPessoa != null) && (usarCategoriaPessoa.equals((short) 1))) {
            c.createAlias("categoriaPessoa", "categoriaPessoa");
        }

        // No cnaes alias is created here, because an inner join on that collection would drop
        // exactly the CNAE-free items the empty-collection test below looks for.
        c.createAlias("ncms", "ncm");
        c.createAlias("modeloFiscalICMSST", "mod");
        c.createAlias("incidenciaIcms", "inc");
        c.createAlias("mod.unidadeFederativa", "uf");
        c.createAlias("mod.empresas", "emp");

        c.add(Restrictions.eq("ncm.identificador", ncm.getIdentificador()));
        c.add(Restrictions.eq("emp.identificador", empresa.getIdentificador()));
        c.add(Restrictions.eq("uf.identificador", uf.getIdentificador()));
        c.add(Restrictions.eq("inc.identificador", incidencia.getIdentificador()));
        // Only items with no CNAE at all qualify, so an item linked to some other CNAE is never
        // used as the fallback for the requested one.
        c.add(Restrictions.isEmpty("cnaes"));
        c.add(Restrictions.or(Restrictions.eq("contribuinteEstado", contribuinteEstado),
                Restrictions.eq("contribuinteEstado", (short) 2)));
        c.add(Restrictions.or(Restrictions.eq("consumidorFinal", consumidorFinal),
                Restrictions.eq("consumidorFinal", (short) 2)));
        if ((usarCategoriaPessoa != null) && (usarCategoriaPessoa.equals((short) 1))) {
            c.add(Restrictions.eq("categoriaPessoa.identificador", categoriaPessoa.getIdentificador()));
        }
        c.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
        c.addOrder(Order.asc("contribuinteEstado"));
        c.setMaxResults(1);
        return (ModeloFiscalICMSSTItem) c.uniqueResult();
    }

    /**
     * Plain path: tries the CNAE-specific item first, so a CNAE match always wins over a generic
     * one. It falls back to a CNAE-free item when cnae is null or the first query returns null.
     */
    private ModeloFiscalICMSSTItem getModeloFiscalICMSItem(Ncm ncm, CNAE cnae, Empresa empresa, UnidadeFederativa uf, Short contribuinteEstado, IncidenciaIcms incidencia, Short consumidorFinal, Short usarCategoriaPessoa, CategoriaPessoa categoriaPessoa) {

        ModeloFiscalICMSSTItem modelosFiscaisIcmsItem = null;

        if (cnae != null) {
            modelosFiscaisIcmsItem = getModelosFiscais(ncm, cnae, empresa, uf, contribuinteEstado, incidencia, consumidorFinal, usarCategoriaPessoa, categoriaPessoa);
        }

        // A null here covers both a skipped CNAE query and one that found no item.
        if (modelosFiscaisIcmsItem == null) {
            modelosFiscaisIcmsItem = getModelosFiscais(ncm, empresa, uf, contribuinteEstado, incidencia, consumidorFinal, usarCategoriaPessoa, categoriaPessoa);
        }

        return modelosFiscaisIcmsItem;
    }

    /**
     * Same two-step lookup, CNAE-specific then CNAE-free, as the plain path, but both queries also
     * require the item's ST category to equal categoriaSt.
     */
    private ModeloFiscalICMSSTItem getModeloFiscalICMSItemCategoriaST(Ncm ncm, CNAE cnae, Empresa empresa, UnidadeFederativa uf, Short contribuinteEstado,
                                                                      IncidenciaIcms incidencia, CategoriaSt categoriaSt, Short consumidorFinal, Short usarCategoriaPessoa, CategoriaPessoa categoriaPessoa) {

        ModeloFiscalICMSSTItem modelosFiscaisIcmsItem = null;

        if (cnae != null) {
            modelosFiscaisIcmsItem = getModelosFiscais(ncm, cnae, empresa, uf, contribuinteEstado, incidencia, categoriaSt, consumidorFinal, usarCategoriaPessoa, categoriaPessoa);
        }

        if (modelosFiscaisIcmsItem == null) {
            modelosFiscaisIcmsItem = getModelosFiscais(ncm, empresa, uf, contribuinteEstado, incidencia, categoriaSt, consumidorFinal, usarCategoriaPessoa, categoriaPessoa);
        }

        return modelosFiscaisIcmsItem;
    }

    /**
     * Busca o item de modelo fiscal vinculado ao CNAE e a categoria de ST informados
     */
    private ModeloFiscalICMSSTItem getModelosFiscais(Ncm ncm, CNAE cnae, Empresa empresa, UnidadeFederativa uf, Short contribuinteEstado, IncidenciaIcms incidencia,
                                                     CategoriaSt categoriaSt, Short consumidorFinal, Short usarCategoriaPessoa, CategoriaPessoa categoriaPessoa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Criteria c = s.createCriteria(ModeloFiscalICMSSTItem.class);

        if ((usarCategoriaPessoa != null) && (usarCategoriaPessoa.equals((short) 1))) {
            c.createAlias("categoriaPessoa", "categoriaPessoa");
        }

        c.createAlias("cnaes", "cnae");
        c.createAlias("ncms", "ncm");
        // The inner join on categoriaST excludes items without an ST category from this path
        // altogether.
        c.createAlias("categoriaST", "categoriaST");
        c.createAlias("modeloFiscalICMSST", "mod");
        c.createAlias("incidenciaIcms", "inc");
        c.createAlias("mod.unidadeFederativa", "uf");
        c.createAlias("mod.empresas", "emp");

        c.add(Restrictions.eq("cnae.identificador", cnae.getIdentificador()));
        c.add(Restrictions.eq("uf.identificador", uf.getIdentificador()));
        c.add(Restrictions.eq("ncm.identificador", ncm.getIdentificador()));
        c.add(Restrictions.eq("emp.identificador", empresa.getIdentificador()));
        // categoriaSt is dereferenced here, so calling with usarCategoriaST set to 1 and a null
        // category throws a NullPointerException.
        c.add(Restrictions.eq("categoriaST.identificador", categoriaSt.getIdentificador()));
        c.add(Restrictions.eq("inc.identificador", incidencia.getIdentificador()));
        c.add(Restrictions.or(Restrictions.eq("consumidorFinal", consumidorFinal),
                Restrictions.eq("consumidorFinal", (short) 2)));
        c.add(Restrictions.or(Restrictions.eq("contribuinteEstado", contribuinteEstado),
                Restrictions.eq("contribuinteEstado", (short) 2)));
        if ((usarCategoriaPessoa != null) && (usarCategoriaPessoa.equals((short) 1))) {
            c.add(Restrictions.eq("categoriaPessoa.identificador", categoriaPessoa.getIdentificador()));
        }
        c.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
        // Same single-row choice as the other queries: the lowest matching contribuinteEstado
        // comes first, and consumidorFinal ties are left to the database.
        c.addOrder(Order.asc("contribuinteEstado"));
        c.setMaxResults(1);
        return (ModeloFiscalICMSSTItem) c.uniqueResult();
    }

    /**
     * Busca o item de modelo fiscal sem CNAE vinculado, filtrando pela categoria de ST
     */
    private ModeloFiscalICMSSTItem getModelosFiscais(Ncm ncm, Empresa empresa, UnidadeFederativa uf, Short contribuinteEstado, IncidenciaIcms incidencia,
                                                     CategoriaSt categoriaSt, Short consumidorFinal, Short usarCategoriaPessoa, CategoriaPessoa categoriaPessoa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Criteria c = s.createCriteria(ModeloFiscalICMSSTItem.class);

        if ((usarCategoriaPessoa != null) && (usarCategoriaPessoa.equals((short) 1))) {
            c.createAlias("categoriaPessoa", "categoriaPessoa");
        }

        c.createAlias("ncms", "ncm");
        c.createAlias("modeloFiscalICMSST", "mod");
        // The ST category is joined and filtered in the CNAE-free fallback as well, so falling
        // back never drops the category requirement.
        c.createAlias("categoriaST", "categoriaST");
        c.createAlias("incidenciaIcms", "inc");
        c.createAlias("mod.unidadeFederativa", "uf");
        c.createAlias("mod.empresas", "emp");

        c.add(Restrictions.eq("ncm.identificador", ncm.getIdentificador()));
        c.add(Restrictions.eq("emp.identificador", empresa.getIdentificador()));
        c.add(Restrictions.eq("uf.identificador", uf.getIdentificador()));
        c.add(Restrictions.eq("inc.identificador", incidencia.getIdentificador()));
        c.add(Restrictions.eq("categoriaST.identificador", categoriaSt.getIdentificador()));
        // As in the plain fallback, only items without any CNAE qualify, and no cnaes alias exists
        // that could join them away.
        c.add(Restrictions.isEmpty("cnaes"));
        c.add(Restrictions.or(Restrictions.eq("contribuinteEstado", contribuinteEstado),
                Restrictions.eq("contribuinteEstado", (short) 2)));
        c.add(Restrictions.or(Restrictions.eq("consumidorFinal", consumidorFinal),
                Restrictions.eq("consumidorFinal", (short) 2)));
        if ((usarCategoriaPessoa != null) && (usarCategoriaPessoa.equals((short) 1))) {
            c.add(Restrictions.eq("categoriaPessoa.identificador", categoriaPessoa.getIdentificador()));
        }
        c.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
        c.addOrder(Order.asc("contribuinteEstado"));
        c.setMaxResults(1);
        return (ModeloFiscalICMSSTItem) c.uniqueResult();
    }
}
