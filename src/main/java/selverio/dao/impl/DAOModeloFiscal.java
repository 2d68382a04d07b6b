/*
 * Hibernate lookups of active ModeloFiscal rows for a product, state, person category, nature of
 * operation, inscription types, SUFRAMA flag and company. procurarModelosFiscais returns every
 * match, and procurarPrimeiroModeloFiscal runs the same HQL capped at one row. Both add an NCM
 * alternative to the product match only when the company's filtrarProdutosModeloFiscal flag is 0.
 * findModeloFiscalUf is a narrower search by product or NCM and state, limited to models with
 * compoeFluxoVenda 1.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CategoriaPessoa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class DAOModeloFiscal extends CoreBaseDAO {

	private static Logger logger = Logger.getLogger(DAOModeloFiscal.class);

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return ModeloFiscal.class;
	}

	/**
	 * Builds the HQL in three steps: joins, the optional NCM join, then conditions. The flag is
	 * read three times, and the checks must agree so that :ncm is bound only when the query text
	 * contains it.
	 */
	public List procurarModelosFiscais(CategoriaPessoa cat, Produto prod, UnidadeFederativa uf, NaturezaOperacao nat, Short tipoInscFederal, Short tipoInscEstadual, Short habilitadoSuframa, Empresa empresa) {

		Session s = CoreBdUtil.getInstance().getSession();

		// A null SUFRAMA flag becomes 0, since setShort takes a primitive short and unboxing null
		// would throw.
		habilitadoSuframa = (habilitadoSuframa != null) ? habilitadoSuframa : 0;

		String query = " select distinct f from ModeloFiscal f "
				+ " inner join f.unidadeFederativas u "
				+ " inner join f.empresas e "
				+ " inner join f.categoriaPessoa c "
				+ " inner join f.naturezaOperacao n  "
				+ " inner join c.categoriaPessoa cat "
				+ " inner join n.naturezaOperacao nat "
				+ " left join f.modeloFiscalProduto mp  "
				+ " left join mp.produto prodModFat "
				+ " left join prodModFat.produto p ";
		// empresa and its EmpresaDados must be non-null here, because the flag is read before any
		// query runs.
		if (empresa.getEmpresaDados().getFiltrarProdutosModeloFiscal().equals((short) 0)) {
			query += " left join f.ncms ncms left join ncms.ncm ncmMod";
		}
		// Inscription types match when the model's value equals the caller's, is null or is 2
		// (bound as ambos); for example, tipoInscFederal 1 accepts models with 1, null or 2.
		query += " where cat =:categoria "
				+ " and f.suframa=:suframa "
				+ " and f.ativo = :ativo "
				+ " and nat =:natureza "
				+ " and ((f.tipoInscricaoFederal=:tf "
				+ " or f.tipoInscricaoFederal is null "
				+ " OR f.tipoInscricaoFederal=:ambosFederal ) "
				+ " and (f.tipoInscricaoEstadual=:te "
				+ " or f.tipoInscricaoEstadual is null "
				+ " or f.tipoInscricaoEstadual=:ambosEstadual)) "
				+ " and (p =:produto ";
		if (empresa.getEmpresaDados().getFiltrarProdutosModeloFiscal().equals((short) 0)) {
			query += " or ncmMod.identificador = :ncm ";
		}
		query += " ) and u =:uf "
				+ " and e.empresa =:emp ";
		Query q = s.createQuery(query);
		q.setEntity("produto", prod);
		if (empresa.getEmpresaDados().getFiltrarProdutosModeloFiscal().equals((short) 0)) {
			// prod must be non-null; when it has no NCM, 0 is bound so the parameter named in the
			// query is still set.
			if (prod.getNcm() != null) {
				q.setLong("ncm", prod.getNcm().getIdentificador());
			} else {
				q.setLong("ncm", 0);
			}
		}
		q.setEntity("uf", uf);
		q.setEntity("categoria", cat);
		q.setEntity("natureza", nat);
		q.setShort("suframa", habilitadoSuframa);
		q.setShort("tf", tipoInscFederal);
		q.setShort("ativo", (short) 1);
		q.setShort("te", tipoInscEstadual);
		q.setShort("ambosFederal", (short) 2);
		q.setShort("ambosEstadual", (short) 2);
		q.setEntity("emp", empresa);
		return q.list();
	}

	/**
	 * Same filters as procurarModelosFiscais, with the product as the first parameter.
	 */
	public ModeloFiscal procurarPrimeiroModeloFiscal(Produto prod, CategoriaPessoa cat,
			UnidadeFederativa uf, NaturezaOperacao nat,
			Short tipoInscFederal, Short tipoInscEstadual,
			Short habilitadoSuframa, Empresa empresa) {

		Session s = CoreBdUtil.getInstance().getSession();

		habilitadoSuframa = (habilitadoSuframa != null) ? habilitadoSuframa : 0;

		String query = " select distinct f from ModeloFiscal f "
				+ " inner join f.unidadeFederativas u "
				+ " inner join f.empresas e "
				+ " inner join f.categoriaPessoa c "
				+ " inner join f.naturezaOperacao n  "
				+ " inner join c.categoriaPessoa cat "
				+ " inner join n.naturezaOperacao nat "
				+ " left join f.modeloFiscalProduto mp  "
				+ " left join mp.produto prodModFat "
				+ " left join prodModFat.produto p ";
		if (empresa.getEmpresaDados().getFiltrarProdutosModeloFiscal().equals((short) 0)) {
			query += " left join f.ncms ncms left join ncms.ncm ncmMod";
		}
		query += " where cat =:categoria "
				+ " and f.suframa=:suframa "
				+ "  and f.ativo = :ativo "
				+ "  and nat = :natureza "
				+ "  and ((f.tipoInscricaoFederal=:tf "
				+ "  or f.tipoInscricaoFederal is null "
				+ "  OR f.tipoInscricaoFederal=:ambosFederal ) "
				+ "  and (f.tipoInscricaoEstadual=:te "
				+ "  or f.tipoInscricaoEstadual is null "
				+ "  or f.tipoInscricaoEstadual=:ambosEstadual)) "
				+ "  and (p =:produto ";
		if (empresa.getEmpresaDados().getFiltrarProdutosModeloFiscal().equals((short) 0)) {
			query += " or ncmMod.identificador = :ncm ";
		}
		query += " ) and u =:uf "
				+ "      and e.empresa =:emp ";
		Query q = s.createQuery(query);
		// Capping at one row keeps uniqueResult from throwing on several matches; with no ORDER
		// BY, the row returned is whichever the database yields first, and null comes back when
		// nothing matches.
		q.setMaxResults(1);
		q.setEntity("produto", prod);
		if (empresa.getEmpresaDados().getFiltrarProdutosModeloFiscal().equals((short) 0)) {
			if (prod.getNcm() != null) {
				q.setLong("ncm", prod.getNcm().getIdentificador());
			} else {
				q.setLong("ncm", 0);
			}
		}
		q.setEntity("uf", uf);
		q.setEntity("categoria", cat);
		q.setEntity("natureza", nat);
		q.setShort("suframa", habilitadoSuframa);
		q.setShort("tf", tipoInscFederal);
		q.setShort("ativo", (short) 1);
		q.setShort("te", tipoInscEstadual);
		q.setShort("ambosFederal", (short) 2);
		q.setShort("ambosEstadual", (short) 2);
		q.setEntity("emp", empresa);

		return (ModeloFiscal) q.uniqueResult();
	}

	/**
	 * Finds active models for the state whose product list holds p or whose NCM list holds p's
	 * NCM, with an active nature that has entradaSaida 1 and compoeFluxoVenda 1. The single :ativo
	 * parameter serves both active checks.
	 */
	public List findModeloFiscalUf(Produto p, UnidadeFederativa u) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery(
				"select distinct m FROM ModeloFiscal m"
				+ " inner join m.unidadeFederativas u"
				+ " inner join m.naturezaOperacao n"
				+ " inner join n.naturezaOperacao nat"
				+ " left join m.modeloFiscalProduto mp"
				+ " left join mp.produto prodModFat"
				+ " left join prodModFat.produto p"
				+ " left join m.ncms ncms"
				+ " left join ncms.ncm ncm"
				+ " WHERE m.ativo = :ativo"
				+ " AND nat.ativo = :ativo"
				+ " AND u = :uf" 
				+ " and (p=:p or ncm=:ncm)"
				+ " and nat.entradaSaida=:saida"
				+ " and m.compoeFluxoVenda = :sim");
		q.setEntity("uf", u);
		q.setEntity("p", p);
		q.setEntity("ncm", p.getNcm());
		q.setShort("ativo", (short) 1);
		q.setShort("sim", (short) 1);
		q.setShort("saida", (short) 1);
		return q.list();
	}

}
