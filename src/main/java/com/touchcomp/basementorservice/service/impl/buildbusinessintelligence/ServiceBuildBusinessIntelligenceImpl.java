/*
 * Generates a BI report with JasperReports. It picks the BI's first .jrxml file, compiles it and
 * fills it over a JDBC connection taken from the data source. Parameters are merged in order: the
 * caller's map, then each additional datum not already given, then the company, user and person,
 * which always overwrite.
 */
package com.touchcomp.basementorservice.service.impl.buildbusinessintelligence;

import com.touchcomp.basementor.constants.enums.ConstEnumFormImprBI;
import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.BusinessIntelligenceFiles;
import com.touchcomp.basementor.model.vo.DadoAdicionalBI;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.builbusinessintelligence.ExceptionBuildBI;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataOutputBI;
import com.touchcomp.basementorservice.service.interfaces.ServiceBuildBusinessIntelligence;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;

/**
 * Fills the BI's report template (its .jrxml file) against the database, with the caller's
 * parameters, the values of its additional data and the company, user and person.
 */
public class ServiceBuildBusinessIntelligenceImpl implements ServiceBuildBusinessIntelligence {

    private final DataSource dataSource;

    public ServiceBuildBusinessIntelligenceImpl(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public DataOutputBI gerarConverterFormatoImpBI(BusinessIntelligence bi, ConstEnumFormImprBI formato, Empresa empresa, Usuario usuario, Pessoa pessoa, Map params) throws ExceptionBuildBI {
        return gerarBI(bi, empresa, usuario, pessoa, params);
    }

    @Override
    public DataOutputBI gerarBI(BusinessIntelligence bi, Empresa empresa, Usuario usuario, Pessoa pessoa, Map params) throws ExceptionBuildBI {
        // The template is the first file whose name ends in .jrxml; the match is case-sensitive,
        // so a name ending in .JRXML is not found.
        BusinessIntelligenceFiles modelo = bi.getBusinessIntelligenceFiles().stream().filter(f -> f.getNome() != null && f.getNome().endsWith(".jrxml")).findFirst().orElse(null);
        if (modelo == null) {
            throw new ExceptionBuildBI("O BI " + bi.getIdentificador() + " não possui o modelo do relatório (.jrxml).", null);
        }
        // The map is copied, so the caller's map is never changed; a null params makes the HashMap
        // constructor throw.
        Map p = new HashMap(params);
        for (DadoAdicionalBI d : bi.getDadosAdicionalBI()) {
            if (d.getNomeParametro() != null) {
                // putIfAbsent keeps the caller's value: if params already holds a datum's
                // parameter name, the caller's value wins.
                p.putIfAbsent(d.getNomeParametro(), d.getValor());
            }
        }
        // These three are put last with put, so they replace any caller entries under the same
        // keys.
        p.put("P_EMPRESA", empresa);
        p.put("P_USUARIO", usuario);
        p.put("P_PESSOA", pessoa);
        try (Connection c = dataSource.getConnection()) {
            // The template is compiled from the file's bytes on every call.
            return new DataOutputBI(JasperFillManager.fillReport(JasperCompileManager.compileReport(new ByteArrayInputStream(modelo.getArquivo())), p, c));
        } catch (Exception e) {
            // Any failure to connect, compile or fill is wrapped with the BI identifier, keeping
            // the original exception as cause.
            throw new ExceptionBuildBI("Erro ao gerar o BI " + bi.getIdentificador() + ": " + e.getMessage(), e);
        }
    }
}
