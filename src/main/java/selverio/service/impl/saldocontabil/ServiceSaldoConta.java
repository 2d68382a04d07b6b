/*
 * Declares a service whose only member is a shared class logger.
 */
package selverio.service.impl.saldocontabil;

import org.apache.log4j.Logger;

import selverio.service.CoreService;

public class ServiceSaldoConta extends CoreService {

    public static final Logger logger = Logger.getLogger(ServiceSaldoConta.class);
}
