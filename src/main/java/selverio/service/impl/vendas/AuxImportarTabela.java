/*
 * Imports prices from the first sheet of an .xls workbook into a TabelaPrecoBase held in memory,
 * without saving it. importarTabela walks the chosen rows, reads eight numeric columns and finds
 * each row's product by one of three search modes. It then updates or creates the table's item for
 * that product and records a change log with its cost and sale value. Products not found are
 * gathered as text rather than raised as errors, and the table, the logs and that text come back
 * in a new CoreRequestContext for ServiceTabelaPrecoBase to save.
 */
package selverio.service.impl.vendas;

import com.touchcomp.basementor.model.vo.LogAlteracaoTabPrecoBase;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;

class AuxImportarTabela {

    private static Logger logger = Logger.getLogger(AuxImportarTabela.class);

    public AuxImportarTabela() {
    }

    /**
     * Row and column arguments count from 1, as in a spreadsheet, and each is reduced by one
     * before POI is called; linhaIn and linhaFim are both included. ExceptionService is thrown for
     * a missing file or a directory, a last row past the sheet's end or a percentage out of range,
     * and read or database failures are wrapped in it.
     */
    CoreRequestContext importarTabela(String pathFile, TabelaPrecoBase tabelaBase, Integer linhaIn, Integer linhaFim,
                                      Integer custo, Integer venda, Integer percMinimo, Integer percMaximo, Integer comissao,
                                      Integer bonus, Integer codProduto, Integer tipoPesq, Integer vlrMinimo, Integer vlrMaximo) throws ExceptionService {

        // Gets "<code> nao encontrado, " for each product not found and stays empty when every
        // product is found.
        StringBuilder sb = new StringBuilder();
        List logs = new ArrayList();

        try {
            File f = new File(pathFile);
            if (!f.exists() || f.isDirectory()) {
                throw new ExceptionService("Arquivo invalido");
            }

            HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(f));
            HSSFSheet sh = workbook.getSheetAt(0);

            // getLastRowNum counts from 0, so linhaFim 10 needs a last row index of at least 9: 9
            // passes and 8 throws.
            if (linhaFim.intValue() - 1 > sh.getLastRowNum()) {
                throw new ExceptionService("A linha final informada é maior que o numero de linhas no arquivo.");
            }

            for (int i = linhaIn; i <= linhaFim.intValue(); i++) {
                HSSFRow row = sh.getRow(i - 1);

                Double vrCusto = row.getCell(custo - 1).getNumericCellValue();
                Double vrVenda = row.getCell(venda - 1).getNumericCellValue();
                Double vrPercMinimo = row.getCell(percMinimo - 1).getNumericCellValue();
                Double vrPercMaximo = row.getCell(percMaximo - 1).getNumericCellValue();
                Double vrMinimo = row.getCell(vlrMinimo - 1).getNumericCellValue();
                Double vrMaximo = row.getCell(vlrMaximo - 1).getNumericCellValue();
                Double vrPercComissao = row.getCell(comissao - 1).getNumericCellValue();
                Double vrPercBonus = row.getCell(bonus - 1).getNumericCellValue();
                Produto prod;
                String codAuxProd;
                String codRefProd;

                // 1: codigo auxiliar, 0: identificador, demais: codigo de referencia
                if (tipoPesq == 1) {
                    // The string type makes numeric codes read back as text.
                    row.getCell(codProduto - 1).setCellType(CellType.STRING);
                    codAuxProd = row.getCell(codProduto - 1).getStringCellValue();
                    prod = findProduto(codAuxProd);
                    if (prod == null) {
                        sb.append(codAuxProd).append(" nao encontrado, ");
                    }
                } else if (tipoPesq == 0) {
                    // The identifier is read as a number and later cut to a long, so a cell of 42
                    // looks up product 42 and, when it is missing, is reported as "42.0 nao
                    // encontrado, ".
                    row.getCell(codProduto - 1).setCellType(CellType.NUMERIC);
                    Double idProd = row.getCell(codProduto - 1).getNumericCellValue();
                    prod = findProduto(idProd);
                    if (prod == null) {
                        sb.append(idProd).append(" nao encontrado, ");
                    }
                } else {
                    row.getCell(codProduto - 1).setCellType(CellType.STRING);
                    codRefProd = row.getCell(codProduto - 1).getStringCellValue();
                    prod = findProdutoCodigoRef(codRefProd);
                    if (prod == null) {
                        sb.append(codRefProd).append(" nao encontrado, ");
                    }
                }

                // A row whose product is not found only adds to sb and changes nothing else.
                if (prod != null) {
                    // An existing item is updated in place. Otherwise a new active item is linked
                    // both ways and added to the table, so a later row with the same product
                    // updates that item again and adds a second log.
                    TabelaPrecoBaseProduto tprod = getTabelaPrecoBaseProd(tabelaBase, prod);
                    if (tprod == null) {
                        tprod = new TabelaPrecoBaseProduto();
                        tprod.setAtivo((short) 1);
                        tprod.setProduto(prod);
                        tprod.setTabelaPrecoBase(tabelaBase);                        
                        tabelaBase.getProdutos().add(tprod);
                    }

                    tprod.setPercBonusRep(vrPercBonus);
                    tprod.setPercComissaoPadrao(vrPercComissao);
                    tprod.setPercMaximo(vrPercMaximo);
                    tprod.setPercMinimo(vrPercMinimo);
                    tprod.setValorMaximo(vrMaximo);
                    tprod.setValorMinimo(vrMinimo);
                    tprod.setValorCusto(vrCusto);
                    tprod.setValorVenda(vrVenda);
                    // Set last, because getMargemLucro reads cost and sale back from tprod.
                    tprod.setMargemLucro(getMargemLucro(tprod));

                    // A minimum over 100 or a maximum over 999 ends the whole import with an
                    // exception, so no context is returned for any row.
                    if (vrPercMinimo > 100D) {
                        throw new ExceptionService("Percentual minimo deve ser menor que 100%");
                    }

                    if (vrPercMaximo > 999D) {
                        throw new ExceptionService("Percentual maximo deve ser menor que 1000%");
                    }

                    // The log keeps the import time and the cost and sale just set. It points at
                    // tprod, which ServiceTabelaPrecoBase re-points to the saved item after the
                    // table is saved.
                    LogAlteracaoTabPrecoBase logAlt = new LogAlteracaoTabPrecoBase();
                    logAlt.setDataAlteracao(new Date());
                    logAlt.setTabelaPrecoBaseProduto(tprod);
                    logAlt.setValorCusto(tprod.getValorCusto());
                    logAlt.setValorVenda(tprod.getValorVenda());
                    logs.add(logAlt);

                }
            }

            // The new context has no "itensToDelete" entry; its keys are the ones
            // salvarTabelaPrecoBase reads.
            CoreRequestContext cq = new CoreRequestContext();
            cq.setAttribute("tabelaPrecoBase", tabelaBase);
            cq.setAttribute("logs", logs);
            cq.setAttribute("produtosNaoEncontrados", sb.toString());
            return cq;
        } catch (IOException ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao ler o arquivo.", ex);
        } catch (ExceptionDatabase ex) {
            logger.error(ex.getClass(), ex);
            throw new ExceptionService("Erro ao pesquisar os dados.", ex);
        }
    }

    /**
     * Profit margin as a percentage of cost: cost 80 and sale 100 give (100 - 80) * 100 / 80 = 25.
     * A cost of zero or below gives 0 instead of dividing.
     */
    private Double getMargemLucro(TabelaPrecoBaseProduto vo) {
        Double valorCusto = vo.getValorCusto();
        Double valorVenda = vo.getValorVenda();
        Double margemLucro = 0D;
        if (valorCusto > 0) {
            margemLucro = (((valorVenda - valorCusto) * 100) / valorCusto);
        }
        return margemLucro;
    }

    private Produto findProduto(Double idProd) throws ExceptionDatabase {
        return (Produto) CoreDAOFactory.getInstance().getDAOProduto().findByPrimaryKey(idProd.longValue());
    }

    private Produto findProduto(String codAuxProd) {
        return CoreDAOFactory.getInstance().getDAOProduto().pesquisarProduto(codAuxProd);
    }

    private Produto findProdutoCodigoRef(String codRefProd) {
        return CoreDAOFactory.getInstance().getDAOProduto().pesquisarProdutoCodigoReferencia(codRefProd);
    }

    /**
     * Linear search by product equality that returns the first item holding prod, or null when the
     * table has none.
     */
    private TabelaPrecoBaseProduto getTabelaPrecoBaseProd(TabelaPrecoBase tabelaBase, Produto prod) {
        for (TabelaPrecoBaseProduto t : tabelaBase.getProdutos()) {
            if (t.getProduto().equals(prod)) {
                return t;
            }
        }

        return null;
    }

}
