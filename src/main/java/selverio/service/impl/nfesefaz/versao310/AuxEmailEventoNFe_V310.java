package selverio.service.impl.nfesefaz.versao310;

import selverio.service.impl.nfesefaz.AuxEmailNFe;

/**
 * The e-mails of the version are those of AuxEmailNFe.
 */
class AuxEmailEventoNFe_V310 extends AuxEmailNFe {
}
