/*
 * Applies a percentage price increase, read per client from an Excel spreadsheet, to the recurring
 * costs of client-system contracts. atualizarValores walks the rows of the first sheet from a
 * starting row, and extractRowData reads a CNPJ and a percentage from each. getCliente then finds
 * the single active matching ClienteFinancContSistemas, and three methods append new cost records
 * for the period dataIn to dataFim, each based on the latest earlier record and raised by the
 * percentage. The client is then passed to saveOrUpdate, and any validation failure throws
 * ExceptionService and stops the remaining rows.
 */
package selverio.service.impl.clientetouch;

import com.touchcomp.basementor.model.vo.ClienteFinancContSistemas;
import com.touchcomp.basementor.model.vo.CustoMensal;
import com.touchcomp.basementor.model.vo.CustoMensalModulo;
import com.touchcomp.basementor.model.vo.CustoOutrosServicos;
import com.touchcomp.basementor.model.vo.CustoReembolso;
import com.touchcomp.basementor.model.vo.ProcedenciaSolicitacaoContato;
import com.touchcomp.basementor.model.vo.TipoReembolsoContSistemas;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.tools.ClearUtil;
import contatocore.util.ContatoFormatUtil;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Row;
import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

/**
 * Keeps no fields, so each call works only on its arguments and the current Hibernate session.
 */
class UtilAtualizaClientesTouch {

    public UtilAtualizaClientesTouch() {
    }

    /**
     * The three indexes arrive 1-based and are decremented to POI's 0-based numbering: nrColCnpj 1
     * becomes column 0 (A), and inicio 2 keeps rows whose getRowNum() is 1 or more, which skips
     * the first row.
     */
    void atualizarValores(File fPlan, Integer nrColCnpj, Integer nrColPerc, Integer inicio, Date dataIn, Date dataFim) throws IOException, ExceptionService, ExceptionDatabase {
        nrColCnpj--;
        nrColPerc--;
        inicio--;
        // HSSF reads only the binary .xls format, and only sheet 0 is processed.
        POIFSFileSystem myFileSystem = new POIFSFileSystem(new FileInputStream(fPlan));
        HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
        HSSFSheet sheet = myWorkBook.getSheetAt(0);
        for (Row row : sheet) {
            if (row.getRowNum() >= inicio) {
                extractRowData(row, nrColCnpj, nrColPerc, dataIn, dataFim);
            }
        }
    }

    /**
     * A row without a CNPJ cell or a percentage cell is skipped silently, but a CNPJ that is null
     * or blank after ClearUtil.refina throws. The CNPJ cell must hold text and the percentage cell
     * a number, or POI's typed getters throw.
     */
    private void extractRowData(Row row, Integer nrColCnpj, Integer nrColPerc, Date dataIn, Date dataFim) throws ExceptionService, ExceptionDatabase {
        if ((row != null) && (row.getCell(nrColCnpj) != null) && (row.getCell(nrColPerc) != null)) {
            String cnpj = ClearUtil.refina(row.getCell(nrColCnpj).getStringCellValue());
            Double percReaj = row.getCell(nrColPerc).getNumericCellValue();
            if ((cnpj == null) || (cnpj.trim().length() == 0)) {
                throw new ExceptionService("Cnpj não informado na linha " + row.getRowNum());

            }
            if (percReaj == null) {
                throw new ExceptionService("Percentual de reajuste não informado na linha " + row.getRowNum());
            }
            // The three updates only add records to the client's collections. A percentage of zero
            // or less makes all three return at once, so the client then reaches saveOrUpdate with
            // no new records.
            ClienteFinancContSistemas cliente = this.getCliente(cnpj);
            this.atualizarMensalidade(cliente, percReaj, dataIn, dataFim);
            this.atualizarReembolso(cliente, percReaj, dataIn, dataFim);
            this.atualizarServicos(cliente, percReaj, dataIn, dataFim);
            CoreDAOFactory.getInstance().getDAOClienteFinancContSistemas().saveOrUpdate(cliente);
        }
    }

    /**
     * Joins from the contract through clienteContSistemas, tomadorPrestadorRps and pessoa to the
     * complemento holding the CNPJ. It matches the CNPJ exactly and keeps only persons with ativo
     * = 1, so inactive duplicates are ignored.
     */
    private ClienteFinancContSistemas getCliente(String cnpj) throws ExceptionService {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(ClienteFinancContSistemas.class);
        c.createAlias("clienteContSistemas", "cli");
        c.createAlias("cli.tomadorPrestadorRps", "t");
        c.createAlias("t.pessoa", "p");
        c.createAlias("p.complemento", "comp");
        c.add(Restrictions.eq("comp.cnpj", cnpj));
        c.add(Restrictions.eq("p.ativo", (short) 1));
        List l = c.list();
        // Exactly one match is required, and either more than one or none aborts with a message
        // naming the CNPJ.
        if (l.size() > 1) {
            throw new ExceptionService("Cliente com o CNPJ " + cnpj + " cadastrado mais de uma vez em duplicidade.");
        }
        if (l.isEmpty()) {
            throw new ExceptionService("Cliente com o CNPJ " + cnpj + " não encontrado.");
        }
        return (ClienteFinancContSistemas) l.get(0);
    }

    /**
     * Builds one new CustoMensal for dataIn to dataFim from the chosen base record, and scales its
     * module values the same way.
     */
    private void atualizarMensalidade(ClienteFinancContSistemas cliente, Double percReaj, Date dataIn, Date dataFim) throws ExceptionService {
        if (percReaj <= 0) {
            return;
        }
        CustoMensal found = null;
        // found moves to a later-ending record only while its own end is strictly before dataIn,
        // and any record ending after dataIn aborts the whole update. With ends E1 then E2 (E1 <
        // E2 < dataIn), found becomes E1, then E2. A client with no CustoMensal at all fails the
        // null check below.
        for (CustoMensal cc : cliente.getCustoMensal()) {
            if (found == null || (found.getDataFinal().before(cc.getDataFinal()) && found.getDataFinal().before(dataIn))) {
                found = cc;
            }
            if (cc.getDataFinal().after(dataIn)) {
                throw new ExceptionService("O cliente possui valores de mensalidade para a data citada. Tire da planilha ou edite o cliente. " + cliente.getClienteContSistemas().getTomadorPrestadorRps().getPessoa().getNome());
            }
        }
        if (found == null) {
            throw new ExceptionService("Não foi encontrado custo mensal base para calculo do reajuste para o cliente " + cliente.getClienteContSistemas().getTomadorPrestadorRps().getPessoa().getNome());
        }
        CustoMensal novo = new CustoMensal();
        novo.setDataInicial(dataIn);
        novo.setDataFinal(dataFim);
        // Raises the base by percReaj percent: a base of 200 with percReaj 10 gives 10 / 100 * 200
        // + 200 = 220 before arrredondarNumero, which is called with 2 here and with 1 for module
        // values.
        novo.setValor(ContatoFormatUtil.arrredondarNumero((percReaj / 100 * found.getValor()) + found.getValor(), 2));
        novo.setClienteFinancContSistemas(cliente);
        double vrTotAcu = 0.d;
        List toAdd = new LinkedList();
        for (CustoMensalModulo ccm : found.getCustoMensalModulo()) {
            CustoMensalModulo ccmNovo = new CustoMensalModulo();
            ccmNovo.setModuloSistema(ccm.getModuloSistema());
            ccmNovo.setCustoMensal(novo);
            ccmNovo.setValor(ContatoFormatUtil.arrredondarNumero((percReaj / 100 * ccm.getValor()) + ccm.getValor(), 1));
            vrTotAcu += ccmNovo.getValor();
            toAdd.add(ccmNovo);
        }
        novo.setCustoMensalModulo(toAdd);
        // Module values are rounded separately, so their sum vrTotAcu can differ from the total,
        // and the difference goes to the first module. If the modules sum to 219.9 and the total
        // is 220.0, the first module gains 0.1.
        if (novo.getCustoMensalModulo().size() > 0) {
            CustoMensalModulo ccm = novo.getCustoMensalModulo().get(0);
            ccm.setValor(ccm.getValor() + (novo.getValor() - vrTotAcu));
        }

        // The new record is added after the loop over getCustoMensal, so the collection is not
        // changed while it is being iterated.
        cliente.getCustoMensal().add(novo);
    }

    private void atualizarReembolso(ClienteFinancContSistemas cliente, Double percReaj, Date dataIn, Date dataFim) throws ExceptionService {
        if (percReaj <= 0) {
            return;
        }
        // One new record is made per distinct reimbursement type, as decided by the HashSet's
        // equals and hashCode, and a client with no reimbursements gets none and no error.
        HashSet<TipoReembolsoContSistemas> tiposReembolsos = new HashSet<TipoReembolsoContSistemas>();
        for (CustoReembolso cc : cliente.getCustoReembolso()) {
            tiposReembolsos.add(cc.getTipoReembolso());
        }
        List toAdd = new ArrayList();
        for (TipoReembolsoContSistemas tt : tiposReembolsos) {
            CustoReembolso found = null;
            for (CustoReembolso cc : cliente.getCustoReembolso()) {
                // found starts at the first record of type tt and moves to a later-ending record
                // of that type under the same rule as for the monthly cost.
                if (found == null && cc.getTipoReembolso().equals(tt)) {
                    found = cc;
                } else {
                    if (found != null && found.getDataFinal().before(cc.getDataFinal()) && found.getDataFinal().before(dataIn) && cc.getTipoReembolso().equals(tt)) {
                        found = cc;
                    }
                }
                // This check looks at every record, whatever its type, so a record of any type
                // that ends after dataIn aborts all reimbursement updates.
                if (cc.getDataFinal().after(dataIn)) {
                    throw new ExceptionService("O cliente possui valores de reembolsos para a data citada. Tire da planilha ou edite o cliente. " + cliente.getClienteContSistemas().getTomadorPrestadorRps().getPessoa().getNome());
                }
            }
            if (found == null) {
                throw new ExceptionService("Não foi encontrado custo reembolso base para calculo do reajuste para o cliente " + cliente.getClienteContSistemas().getTomadorPrestadorRps().getPessoa().getNome());
            }
            CustoReembolso novo = new CustoReembolso();
            novo.setDataInicial(dataIn);
            novo.setDataFinal(dataFim);
            // Copies the suggested quantity and the type unchanged, and only the value is raised,
            // with 2 passed to arrredondarNumero.
            novo.setQuantidadeSugerida(found.getQuantidadeSugerida());
            novo.setTipoReembolso(found.getTipoReembolso());
            novo.setValor(ContatoFormatUtil.arrredondarNumero((percReaj / 100 * found.getValor()) + found.getValor(), 2));
            novo.setClienteFinancContSistemas(cliente);
            toAdd.add(novo);
        }
        // The new records are collected in toAdd and added only after iterating, which avoids
        // changing getCustoReembolso during its own loops.
        cliente.getCustoReembolso().addAll(toAdd);
    }

    private void atualizarServicos(ClienteFinancContSistemas cliente, Double percReaj, Date dataIn, Date dataFim) throws ExceptionService {
        if (percReaj <= 0) {
            return;
        }
        // Follows the same scheme as atualizarReembolso, but groups by
        // ProcedenciaSolicitacaoContato instead of reimbursement type and passes 1 to
        // arrredondarNumero for the new value.
        HashSet<ProcedenciaSolicitacaoContato> procedencias = new HashSet<ProcedenciaSolicitacaoContato>();
        for (CustoOutrosServicos cc : cliente.getCustoOutrosServicos()) {
            procedencias.add(cc.getProcedenciaSolicitacao());
        }
        List toAdd = new ArrayList();
        for (ProcedenciaSolicitacaoContato tt : procedencias) {
            CustoOutrosServicos found = null;

            for (CustoOutrosServicos cc : cliente.getCustoOutrosServicos()) {
                if (found == null && cc.getProcedenciaSolicitacao().equals(tt)) {
                    found = cc;
                } else {
                    if (found != null && found.getDataFinal().before(cc.getDataFinal()) && found.getDataFinal().before(dataIn) && cc.getProcedenciaSolicitacao().equals(tt)) {
                        found = cc;
                    }
                }
                if (cc.getDataFinal().after(dataIn)) {
                    throw new ExceptionService("O cliente possui valores de servicos para a data citada. Tire da planilha ou edite o cliente. " + cliente.getClienteContSistemas().getTomadorPrestadorRps().getPessoa().getNome());
                }
            }
            if (found == null) {
                throw new ExceptionService("Não foi encontrado custo reembolso base para calculo do reajuste para o cliente " + cliente.getClienteContSistemas().getTomadorPrestadorRps().getPessoa().getNome());
            }
            CustoOutrosServicos novo = new CustoOutrosServicos();
            novo.setDataInicial(dataIn);
            novo.setDataFinal(dataFim);
            novo.setProcedenciaSolicitacao(found.getProcedenciaSolicitacao());
            novo.setValor(ContatoFormatUtil.arrredondarNumero((percReaj / 100 * found.getValor()) + found.getValor(), 1));
            novo.setClienteFinancContSistemas(cliente);
            toAdd.add(novo);
        }
        // The new records are appended after both loops end, as with the reimbursements.
        cliente.getCustoOutrosServicos().addAll(toAdd);
    }

}
