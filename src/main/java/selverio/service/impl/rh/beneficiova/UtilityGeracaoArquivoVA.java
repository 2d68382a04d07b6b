/*
 * Writes the meal-benefit order file for a file-generation record and links the listed closing
 * items to that record. buscarBeneficiosVA supplies only items with no geracaoArquivoVA yet, so an
 * item once linked is not offered again. The file is written before anything is saved, so an
 * IOException leaves the record and items unsaved.
 */
package selverio.service.impl.rh.beneficiova;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GeracaoArquivoVA;
import com.touchcomp.basementor.model.vo.ItemFechamentoBeneficioVA;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

public class UtilityGeracaoArquivoVA {

    /**
     * Writes the benefit orders of vo, separated by ";": a header (0, company CNPJ and name, date
     * scheduled), a line per item (1, CPF, name, value) and a trailer (9, item count, total); the
     * items are then marked as sent in vo.
     */
    public void geracaoArquivoFechamentoVA(File arquivo, GeracaoArquivoVA vo) throws IOException, ExceptionService {
        List<String> linhas = new ArrayList<>();
        // CNPJ and name go into the header as stored, with no padding.
        linhas.add(String.join(";", "0", vo.getEmpresa().getPessoa().getComplemento().getCnpj(), vo.getEmpresa().getPessoa().getNome(), DateUtil.dateToStr(vo.getDataAgendamento(), "ddMMyyyy")));
        double total = 0;
        for (ItemFechamentoBeneficioVA item : vo.getItens()) {
            // The collaborator's CPF is read from the complemento's cnpj field.
            linhas.add(String.join(";", "1", item.getColaborador().getPessoa().getComplemento().getCnpj(), item.getColaborador().getPessoa().getNome(), valor(item.getValor())));
            // The trailer total adds the unrounded values and is formatted once, so it can differ
            // by a cent from the sum of the printed item values.
            total += item.getValor();
        }
        linhas.add(String.join(";", "9", String.valueOf(vo.getItens().size()), valor(total)));
        // Files.write creates or truncates the file and ends each line with the platform line
        // separator, in ISO-8859-1.
        Files.write(arquivo.toPath(), linhas, StandardCharsets.ISO_8859_1);
        // The record is saved first so that each item is linked to the saved instance returned.
        GeracaoArquivoVA salvo = (GeracaoArquivoVA) CoreService.simpleSave(new CoreGenericDAO(GeracaoArquivoVA.class), vo);
        for (ItemFechamentoBeneficioVA item : vo.getItens()) {
            item.setGeracaoArquivoVA(salvo);
            CoreService.simpleSave(new CoreGenericDAO(ItemFechamentoBeneficioVA.class), item);
        }
    }

    /**
     * Items of the closings of the period not yet sent, of the benefit type tipoArquivo, of the
     * company or, with todasEmpresa 1, of every company of its group.
     */
    public List buscarBeneficiosVA(Empresa empresa, Short todasEmpresa, Short tipoArquivo, Date periodo, Short grupo) {
        List empresas = Arrays.asList(empresa);
        // todasEmpresa must not be null; any value other than 1 keeps only the given company.
        if (todasEmpresa.equals((short) 1)) {
            empresas = CoreBdUtil.getInstance().getSession().createQuery(" from Empresa e where e.empresaDados.grupoEmpresa = :grupoEmpresa ")
                    .setEntity("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
                    .list();
        }
        String hql = " from ItemFechamentoBeneficioVA i "
                + " where "
                + " i.geracaoArquivoVA is null "
                + " and "
                + " i.fechamentoBeneficioVA.periodo = :periodo "
                + " and "
                + " i.beneficio.tipoBeneficio = :tipoArquivo "
                + " and "
                + " i.fechamentoBeneficioVA.empresa in (:empresas) "
                + " order by i.colaborador.pessoa.nome ";
        // setParameterList binds the company list for the in clause; items come ordered by
        // collaborator name.
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("periodo", periodo)
                .setShort("tipoArquivo", tipoArquivo)
                .setParameterList("empresas", empresas)
                .list();
    }

    private String valor(double valor) {
        // Locale.ROOT keeps a dot as the decimal separator whatever the default locale: 1234.5
        // gives "1234.50".
        return String.format(Locale.ROOT, "%.2f", valor);
    }
}
