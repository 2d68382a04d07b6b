/*
 * Hibernate queries for electronic CT-e manifests: Cte not yet in any manifest, manifests ready to
 * close, billing lots with pending automatic manifests, closing events, and manifests reached from
 * a Cte, a NotaFiscalPropria or a client unit. Each method takes the current Session from
 * CoreBdUtil, builds HQL, binds named parameters and returns the list or unique result. Two
 * searches build an OR group of operation types, and their naming loop and binding loop must
 * number the parameters alike.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EventoEncerramentoManifestoCte;
import com.touchcomp.basementor.model.vo.LoteFaturamentoManifestoCte;
import com.touchcomp.basementor.model.vo.ManifestoCteEletronico;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.TipoCTE;
import com.touchcomp.basementor.model.vo.TipoOperacao;
import com.touchcomp.basementor.model.vo.TipoOperacaoCte;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOManifestoCteEletronicoCore extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ManifestoCteEletronico.class;
	}

	/**
	 * Finds the company's Cte of the given type and operation, issued between the two dates, with
	 * cteInfo status 100, not yet referenced by any manifest, whose tipoOperacaoFrete is any
	 * element of listTipoOperacao.
	 */
	@SuppressWarnings("unchecked")
	public List<Cte> pesquisarCteNaoManifestoCte(TipoCTE tipoCte, TipoOperacaoCte tipoOperacaoCte, Date dataEmissaoInicial, Date dataEmissaoFinal, Empresa empresa, List<TipoOperacao> listTipoOperacao) {
		Session s = CoreBdUtil.getInstance().getSession();

		// The NOT EXISTS subquery walks manifest, then its cte collection, then the wrapped Cte,
		// and compares identificador, so a Cte in any manifest is dropped whatever that manifest's
		// status.
		String hql = "FROM Cte c WHERE c.tipoCte = :tipoCte AND c.cteInfo.status = :status AND c.tipoOperacaoCte = :tipoOperacaoCte AND c.dataEmissao BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal AND c.empresa = :empresa AND NOT EXISTS "
				+ "(SELECT t.identificador FROM ManifestoCteEletronico m INNER JOIN m.cte mm INNER JOIN mm.cte t WHERE t.identificador = c.identificador) AND (";

		// Appends one numbered term per element; for two elements the tail becomes (
		// c.tipoOperacaoFrete = :tipoOperacao1 OR c.tipoOperacaoFrete = :tipoOperacao2).
		int count = 1;
		for (TipoOperacao t : listTipoOperacao) {
			if (count == 1) {
				hql = hql + " c.tipoOperacaoFrete = :tipoOperacao" + String.valueOf(count);
			} else {
				hql = hql + " OR c.tipoOperacaoFrete = :tipoOperacao" + String.valueOf(count);
			}
			count++;
		}

		hql = hql + ")";
				
		Query q = s.createQuery(hql);
		q.setEntity("tipoCte", tipoCte);
		q.setEntity("tipoOperacaoCte", tipoOperacaoCte);
		q.setDate("dataEmissaoInicial", dataEmissaoInicial);
		q.setDate("dataEmissaoFinal", dataEmissaoFinal);
		q.setShort("status", (short) 100);
		q.setEntity("empresa", empresa);

		// Must number from 1 in the same list order as the naming loop, or Hibernate fails on a
		// name with no binding or a binding with no name.
		int countQuery = 1;
		for (TipoOperacao t : listTipoOperacao) {
			q.setEntity("tipoOperacao" + String.valueOf(countQuery), t);
			countQuery++;
		}
		
		return q.list();
	}

	/**
	 * Finds automatically sent manifests (enviarAutomatico 1) with status 100 for the company that
	 * hold at least one Cte issued in the range with one of the given operation types.
	 */
	@SuppressWarnings("unchecked")
	public List<ManifestoCteEletronico> pesquisarManifestoCteParaEncerrar(List<TipoOperacao> listTipoOperacao, Date dataEmissaoInicial, Date dataEmissaoFinal, Empresa empresa) {

		Session s = CoreBdUtil.getInstance().getSession();

		// DISTINCT is needed because the join yields one row per matching Cte, so a manifest with
		// three qualifying Cte would appear three times.
		String hql = "SELECT DISTINCT m FROM ManifestoCteEletronico m INNER JOIN m.cte mc INNER JOIN mc.cte c WHERE m.enviarAutomatico = :enviarAutomatico AND m.status = :status AND c.dataEmissao BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal "
				+ "AND m.empresa = :empresa AND (";

		int count = 1;
		for (TipoOperacao t : listTipoOperacao) {
			if (count == 1) {
				hql = hql + " c.tipoOperacaoFrete = :tipoOperacao" + String.valueOf(count);
			} else {
				hql = hql + " OR c.tipoOperacaoFrete = :tipoOperacao" + String.valueOf(count);
			}
			count++;
		}

		hql = hql + ")";
		
		Query q = s.createQuery(hql);
		q.setShort("enviarAutomatico", (short) 1);
		q.setShort("status", (short) 100);
		q.setDate("dataEmissaoInicial", dataEmissaoInicial);
		q.setDate("dataEmissaoFinal", dataEmissaoFinal);
		q.setEntity("empresa", empresa);

		int countQuery = 1;
		for (TipoOperacao t : listTipoOperacao) {
			q.setEntity("tipoOperacao" + String.valueOf(countQuery), t);
			countQuery++;
		}

		return q.list();
	}

	/**
	 * Returns billing lots whose manifest is sent automatically and whose status is none of 100,
	 * 132 and 101, bound as autorizado, encerrado and cancelado; the fetch join loads the manifest
	 * in the same query.
	 */
	@SuppressWarnings("unchecked")
	public List<LoteFaturamentoManifestoCte> pesquisarManifestoCteAutNaoEnviado(Empresa empresa) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery(
				"FROM LoteFaturamentoManifestoCte l INNER JOIN FETCH l.manifestoCte m WHERE m.enviarAutomatico = :enviarAutomatico AND m.status <> :autorizado AND m.status <> :encerrado AND m.status <> :cancelado AND m.empresa = :empresa");
		q.setShort("enviarAutomatico", (short) 1);
		q.setShort("autorizado", (short) 100);
		q.setShort("encerrado", (short) 132);
		q.setShort("cancelado", (short) 101);
		q.setEntity("empresa", empresa);
		return q.list();
	}

	/**
	 * uniqueResult gives null when the manifest has no closing event and throws if more than one
	 * matches.
	 */
	public EventoEncerramentoManifestoCte pesquisarExisteEncerramentoManifestoCte(ManifestoCteEletronico manifestoCte) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery("FROM EventoEncerramentoManifestoCte e WHERE e.manifestoCteEletronico = :manifestoCte");
		q.setEntity("manifestoCte", manifestoCte);
		return (EventoEncerramentoManifestoCte) q.uniqueResult();
	}

	/**
	 * Returns manifests listing the given Cte in their cte collection, fetching that collection
	 * and its Cte in the same query.
	 */
	@SuppressWarnings("unchecked")
	public List<ManifestoCteEletronico> pesquisarManifestoCte(Cte cte) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery("FROM ManifestoCteEletronico m INNER JOIN FETCH m.cte c INNER JOIN FETCH c.cte ct WHERE ct = :cte");
		q.setEntity("cte", cte);
		return q.list();
	}

	/**
	 * Same lookup as pesquisarManifestoCte, but through the nfe collection to a NotaFiscalPropria.
	 */
	@SuppressWarnings("unchecked")
	public List<ManifestoCteEletronico> pesquisarManifestoNotaPropria(NotaFiscalPropria notaPropria) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery("FROM ManifestoCteEletronico m INNER JOIN FETCH m.nfe n INNER JOIN FETCH n.nfe nf WHERE nf = :notaPropria");
		q.setEntity("notaPropria", notaPropria);
		return q.list();
	}

	/**
	 * Matches when a linked note's unidadeFatCliente or a linked Cte's clienteTomador is the given
	 * unit; LEFT JOINs keep manifests holding only notes or only Cte, and DISTINCT collapses the
	 * repeated rows both joins produce.
	 */
	@SuppressWarnings("unchecked")
	public List<ManifestoCteEletronico> pesquisarManifestoClienteTomadorServico(UnidadeFatCliente unidadeFatCliente) {
		Session s = CoreBdUtil.getInstance().getSession();
		Query q = s.createQuery("SELECT DISTINCT m FROM ManifestoCteEletronico m LEFT JOIN m.nfe n LEFT JOIN n.nfe nf LEFT JOIN m.cte c LEFT JOIN c.cte ct WHERE nf.unidadeFatCliente = :unidadeFatCliente OR ct.clienteTomador = :unidadeFatCliente");
		q.setEntity("unidadeFatCliente", unidadeFatCliente);
		return q.list();
	}
}
