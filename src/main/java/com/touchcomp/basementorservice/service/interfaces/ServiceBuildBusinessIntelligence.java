/*
 * Declares how a business-intelligence result is produced as a DataOutputBI for a company, user
 * and person with a raw parameter map; both operations report failure as ExceptionBuildBI.
 */
package com.touchcomp.basementorservice.service.interfaces;

import com.touchcomp.basementor.constants.enums.ConstEnumFormImprBI;
import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.builbusinessintelligence.ExceptionBuildBI;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataOutputBI;

import java.util.Map;

public interface ServiceBuildBusinessIntelligence {

    DataOutputBI gerarBI(BusinessIntelligence bi, Empresa empresa, Usuario usuario, Pessoa pessoa, Map params) throws ExceptionBuildBI;

    /**
     * The same generation, but the result is produced in the print format passed as formato.
     */
    DataOutputBI gerarConverterFormatoImpBI(BusinessIntelligence bi, ConstEnumFormImprBI formato, Empresa empresa, Usuario usuario, Pessoa pessoa, Map params) throws ExceptionBuildBI;
}
