/*
 * Runs Hibernate HQL queries and bulk updates for clients and the records tied to them: billing
 * data, billing units, orders and base price tables. Each method takes the session from
 * CoreBdUtil.getInstance() and builds its query on it, so all of them work on whatever session
 * that singleton returns. Searches return entities, Object[] rows or maps keyed by column alias.
 * sincRegTabPRClienteGrCidadesO writes back through the inherited saveOrUpdateCollection, and the
 * transporter/representative method writes with a single HQL UPDATE.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.GrupoCidadesCidade;
import com.touchcomp.basementor.model.vo.RegiaoTabPrecoDinamica;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.TabelaCalculoFrete;
import com.touchcomp.basementor.model.vo.Transportador;
import com.touchcomp.basementor.model.vo.TransportadorRedespacho;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import selverio.dao.CoreBaseDAO;
import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.tools.DateUtil;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOCliente extends CoreBaseDAO {

    /**
     * Ties the inherited CoreBaseDAO operations to the Cliente entity.
     */
    @Override
    public Class getVOClass() {
        return Cliente.class;
    }

    /**
     * Matches the argument against the person's complement cnpj field by exact string equality, so
     * the caller's formatting must match the stored value. With several matches the first row of
     * the list is returned, and with none the result is null.
     */
    public Cliente pesquisarClienteCpfCpnj(String cpfCnpj) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM Cliente c WHERE c.pessoa.complemento.cnpj = :cpfCnpj");
        q.setString("cpfCnpj", cpfCnpj);

        if (q.list() != null && !q.list().isEmpty()) {
            return (Cliente) q.list().get(0);
        }

        return null;
    }

    /**
     * Free-text client search over billing units of active persons. It returns Object[] rows of
     * client id, person name, cnpj, unit id, state registration and unit description. texto must
     * be non-null, because it is upper-cased for the name and code patterns.
     */
    public Object findByDescricao(String texto) {

        Long idCliente = 0L;

        try {
            // A non-numeric text throws here and the error is swallowed, so idCliente stays 0. For
            // example, "abc" keeps 0 and "123" becomes 123.
            idCliente = new Long(texto);
        } catch (Throwable e) {
        }

        String query = " select c.identificador, p.nome, p.complemento.cnpj, u.identificador, u.inscricaoEstadual, u.descricao"
                + " from UnidadeFatCliente u"
                + " inner join u.cliente c "
                + " inner join c.pessoa p"
                + " where p.ativo = :sim "
                + " and (upper(p.nome) like :nome"
                + " or p.complemento.cnpj like :cnpj"
                + " or upper(c.codigoCliente) like :codigoCliente";
        // The id clause and its parameter are added only for positive ids. "-5" parses, but it is
        // left out like "abc", so the named parameter is bound exactly when it appears in the
        // query.
        if (idCliente > 0) {
            query += " or c.identificador = :idCliente";
        }
        // Closes the parenthesis opened before the name test, so every OR alternative stays under
        // the single "p.ativo = :sim" condition.
        query += ")";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
        // Name and client code are compared upper-cased with a contains pattern ("ab" becomes
        // "%AB%"), while cnpj is matched as typed, without case folding.
        q.setString("nome", "%" + texto.toUpperCase() + "%");
        q.setString("codigoCliente", "%" + texto.toUpperCase() + "%");
        q.setString("cnpj", "%" + texto + "%");
        if (idCliente > 0) {
            q.setLong("idCliente", idCliente);
        }
        // Active is stored as a short flag, and 1 means active.
        q.setShort("sim", (short) 1);
        return q.list();
    }

    /**
     * Lists products that the client bought from the company and has not bought again within the
     * last numeroDias days. Each row is a map keyed by ID_PRODUTO, CODIGO_AUXILIAR, PRODUTO,
     * QUANTIDADE_TOTAL, VALOR_TOTAL and DATA_EMISSAO, sorted newest emission first, then by name.
     * An idEspecie or idSubespecie of 0 turns that filter off.
     */
    public List findProdutosSemGiroCliente(Long idCliente, Integer numeroDias, Long idEmpresa, Integer nrMaxReg, Long idEspecie, Long idSubespecie) {

        String query = ""
                + "select distinct pr.identificador as ID_PRODUTO,pr.codigoAuxiliar as CODIGO_AUXILIAR, "
                + " pr.nome as PRODUTO, i.quantidadeTotal as QUANTIDADE_TOTAL, i.valorTotal as VALOR_TOTAL,p.dataEmissao as DATA_EMISSAO"
                + " from Pedido p"
                + " inner join p.itemPedido i"
                + " inner join i.produto pr"
                + " inner join pr.especie esp"
                + " inner join pr.subEspecie sub"
                + " inner join p.unidadeFatCliente u"
                + " inner join u.cliente c"
                + " inner join p.empresa e"
                + " where"
                + " c.identificador = :idCliente"
                + " and p.dataEmissao <= :dataBase"
                + " and e.identificador = :idEmp"
                + " and (:idEspecie = 0 or esp.identificador = :idEspecie)"
                + " and (:idSubespecie = 0 or sub.identificador = :idSubespecie)"
                + " and not exists( select p1.identificador from Pedido p1"
                + " inner join p1.itemPedido i1"
                + " inner join p1.unidadeFatCliente u1"
                + " inner join p1.empresa e1"
                + " where i1.produto = i.produto and u1.cliente=u.cliente and p.dataEmissao>:dataBase"
                + " and e1.identificador =:idEmp"
                + " )"
                + " and p.dataEmissao = ( select max(p2.dataEmissao) from Pedido p2"
                + " inner join p2.itemPedido i2"
                + " inner join p2.unidadeFatCliente u2"
                + " inner join p2.empresa e2"
                + " where i2.produto = i.produto and u2.cliente=u.cliente and p.dataEmissao<=:dataBase"
                + " and e2.identificador =:idEmp"
                + " )"
                + " order by p.dataEmissao desc,pr.nome asc";

        // The max(p2.dataEmissao) subquery keeps only the order carrying the latest date on which
        // this client bought the product from this company. Combined with "p.dataEmissao <=
        // :dataBase", a product drops out once it is bought after dataBase. With numeroDias 30, a
        // last purchase 45 days ago is listed and one 10 days ago is not.
        Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
        q.setLong("idCliente", idCliente);
        q.setLong("idEmp", idEmpresa);
        // setLong takes a primitive, so idEspecie and idSubespecie must be non-null. Pass 0 to
        // mean "any".
        q.setLong("idEspecie", idEspecie);
        q.setLong("idSubespecie", idSubespecie);
        // nrMaxReg caps the row count after ordering, so a cap of 20 keeps the 20 most recent
        // rows.
        q.setMaxResults(nrMaxReg);

        // dataBase is the cut-off date numeroDias before now, as returned by
        // DateUtil.previousDays. Only its date part is bound, because setDate is used.
        q.setDate("dataBase", DateUtil.previousDays(new Date(), numeroDias));
        // Turns each row into a map keyed by the select aliases instead of an Object[].
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Lists products in the company's base price tables that the client has never ordered from
     * that company, sorted by name. Each map is keyed by ID_PRODUTO, CODIGO_AUXILIAR and PRODUTO.
     * A table counts only while it has no end date or its end date is after today.
     */
    @SuppressWarnings("unchecked")
    public List<HashMap> findProdutosNuncaCompradosCliente(Long idCliente, Long idEmpresa, Integer nrMaxReg, Long idEspecie, Long idSubespecie) {

        String query = ""
                + "select distinct pr.identificador as ID_PRODUTO,pr.codigoAuxiliar as CODIGO_AUXILIAR, "
                + " pr.nome as PRODUTO"
                + " from TabelaPrecoBase t"
                + " inner join t.produtos tp"
                + " inner join tp.produto pr"
                + " inner join pr.especie esp"
                + " inner join pr.subEspecie sub"
                + " inner join t.empresa e"
                + " where not exists(select p1.identificador from Pedido p1"
                + " inner join p1.itemPedido i1"
                + " inner join p1.unidadeFatCliente u1"
                + " inner join u1.cliente c1"
                + " inner join p1.empresa e1"
                + " where i1.produto = pr and c1.identificador=:idCliente and e1.identificador = :idEmp)"
                + " and (t.dataFinal is null or :dataBase < t.dataFinal)"
                + " and e.identificador =:idEmp "
                + " and (:idEspecie = 0 or esp.identificador = :idEspecie)"
                + " and (:idSubespecie = 0 or sub.identificador = :idSubespecie)"
                + " order by pr.nome asc";

        Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
        q.setLong("idCliente", idCliente);
        q.setLong("idEmp", idEmpresa);
        // As in the previous method, 0 disables the species and subspecies filters, and null
        // values cannot be passed to setLong.
        q.setLong("idEspecie", idEspecie);
        q.setLong("idSubespecie", idSubespecie);
        q.setMaxResults(nrMaxReg);

        q.setDate("dataBase", new Date());
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Finds the billing record of the client whose person has this id. uniqueResult gives null for
     * no match and throws if more than one record matches.
     */
    public Object findClienteFaturamento(Long pessoa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM ClienteFaturamento c WHERE c.cliente.pessoa = :pessoa");
        q.setLong("pessoa", pessoa);

        return q.uniqueResult();
    }

    /**
     * Matches a billing unit by the client's cnpj and the unit's state registration. The one-row
     * limit keeps uniqueResult from seeing several rows, so it returns the first match or null.
     */
    public UnidadeFatCliente findUnidadeFatClienteCNPJIE(String cnpj, String ie) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM UnidadeFatCliente c WHERE c.cliente.pessoa.complemento.cnpj = :cnpj and c.inscricaoEstadual = :ie");
        q.setString("cnpj", cnpj);
        q.setString("ie", ie);
        q.setMaxResults(1);
        return (UnidadeFatCliente) q.uniqueResult();
    }

    /**
     * Assigns a dynamic price-table region to each client whose billing data has none, then
     * returns a text report with one line per client.
     */
    public String sincRegTabPRClienteGrCidadesO() throws ExceptionDatabase {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select distinct c from Cliente c inner join c.faturamento f  where f.regiaoTabPrecoDinamica is null");
        List<Cliente> clientes = q.list();

        // Regions are tried in the order findAll returns them, and the first acceptable region
        // wins for each client.
        List<RegiaoTabPrecoDinamica> regs = (List<RegiaoTabPrecoDinamica>) CoreDAOFactory.getInstance().getDAORegiaoTabPrecoDinamica().findAll();

        StringBuilder sb = new StringBuilder();
        for (Cliente cliente : clientes) {
            RegiaoTabPrecoDinamica r = null;
            for (RegiaoTabPrecoDinamica reg : regs) {
                // Within a region, only the first group entry for the client's city is checked. If
                // that entry is not active (ativo 1), the region is skipped, even if a later entry
                // for the same city might be active.
                Optional<GrupoCidadesCidade> found = reg.getGrupoCidades().getCidades().stream().filter(cid -> cid.getCidade().equals(cliente.getPessoa().getEndereco().getCidade())).findFirst();
                if (found.isPresent() && found.get().getAtivo().shortValue() == 1) {
                    r = reg;
                    break;
                }
            }
            if (r != null) {
                cliente.getFaturamento().setRegiaoTabPrecoDinamica(r);
                sb.append("Cliente adicionado a rota: ").append(cliente.getPessoa().getNome()).append(" -> ").append(r.getDescricao()).append("\n");
            } else {
                // Clients whose city is in no acceptable region stay unassigned and are only
                // reported.
                sb.append("(Cidade nao encontrada) Cliente não adicionado a rota: ").append(cliente.getPessoa().getNome()).append(" -> ").append(cliente.getPessoa().getEndereco().getCidade().getDescricao()).append("\n");
            }
            r = null;
        }
        // Saves every loaded client, changed or not, in one call, so the report is returned only
        // after the save succeeds.
        saveOrUpdateCollection(clientes);
        return sb.toString();
    }

    /**
     * Bulk-reassigns one field of ClienteFinanceiro billing records: transporter, redispatch
     * transporter or representative. Only records currently holding the "Atual" value are changed,
     * or records holding null when that value is null. The field is chosen by precedence:
     * transportadorNova if non-null, else redespachoNova, else representante.
     */
    public void atualizarTransportadorRedespachoRepresentanteCliente(
            Integer tipo,
            Transportador transportadorAtual,
            Transportador transportadorNova,
            TransportadorRedespacho redespachoAtual,
            TransportadorRedespacho redespachoNova,
            Representante representanteAtual,
            Representante representanteNova,
            List<UnidadeFederativa> listaUf,
            TabelaCalculoFrete tabelaFrete) {
        Session s = CoreBdUtil.getInstance().getSession();

        String hql = "UPDATE ClienteFaturamento c";

        if (transportadorNova != null) {
            hql += " SET c.transportadora = :transportadorNova";

            if (transportadorAtual != null) {
                hql += " WHERE c.transportadora = :transportadorAtual";
            } else {
                hql += " WHERE c.transportadora IS NULL";
            }
        } else if (redespachoNova != null) {
            hql += " SET c.transportadoraRedespacho = :redespachoNova";

            if (redespachoAtual != null) {
                hql += " WHERE c.transportadoraRedespacho = :redespachoAtual";
            } else {
                hql += " WHERE c.transportadoraRedespacho IS NULL";
            }
        } else {
            hql += " SET c.representante = :representanteNova";

            if (representanteAtual != null) {
                hql += " WHERE c.representante = :representanteAtual";
            } else {
                hql += " WHERE c.representante IS NULL";
            }
        }

        // tipo must be non-null. With 0 the update is limited to clients whose address state is in
        // listaUf, with 1 to clients whose city is a destination of tabelaFrete, and any other
        // value applies no extra filter. Both lists need at least one entry, or the parentheses
        // stay empty.
        if (tipo.equals(0)) {
            hql += " AND (";

            for (int i = 0; i < listaUf.size(); i++) {
                if (i > 0) {
                    hql += " OR";
                }
                // Each state gets its own indexed parameter. Two states give "AND ( (...) =
                // :unidadeFederativa0 OR (...) = :unidadeFederativa1)".
                hql += " (SELECT u FROM Cliente          l INNER JOIN l.pessoa   p INNER JOIN p.endereco e INNER JOIN e.cidade   i INNER JOIN i.uf       u WHERE l = c.cliente) = :unidadeFederativa" + i;
            }

            hql += ")";

        } else if (tipo.equals(1)) {
            hql += " AND (";

            for (int i = 0; i < tabelaFrete.getCidadesDestino().size(); i++) {
                if (i > 0) {
                    hql += " OR";
                }
                hql += " (SELECT i FROM Cliente          l INNER JOIN l.pessoa   p INNER JOIN p.endereco e INNER JOIN e.cidade   i WHERE l = c.cliente) = :cidade" + i;
            }

            hql += ")";
        }

        Query q = s.createQuery(hql);

        // Binding repeats the branch logic of the HQL build above, so each named parameter is set
        // exactly when it was written into the query. Changing one side without the other makes
        // Hibernate reject the query.
        if (transportadorNova != null) {
            q.setEntity("transportadorNova", transportadorNova);

            if (transportadorAtual != null) {
                q.setEntity("transportadorAtual", transportadorAtual);
            }
        } else if (redespachoNova != null) {
            q.setEntity("redespachoNova", redespachoNova);

            if (redespachoAtual != null) {
                q.setEntity("redespachoAtual", redespachoAtual);
            }
        } else {
            q.setEntity("representanteNova", representanteNova);

            if (representanteAtual != null) {
                q.setEntity("representanteAtual", representanteAtual);
            }
        }

        if (tipo.equals(0)) {
            for (int i = 0; i < listaUf.size(); i++) {
                q.setEntity("unidadeFederativa" + i, listaUf.get(i));
            }
        } else if (tipo.equals(1)) {
            for (int i = 0; i < tabelaFrete.getCidadesDestino().size(); i++) {
                q.setEntity("cidade" + i, tabelaFrete.getCidadesDestino().get(i));
            }
        }

        // The UPDATE runs directly in the database, so client entities already loaded in the
        // session are not refreshed by it.
        q.executeUpdate();

    }

}
