package selverio.service.impl.nfesefaz.versao400;

import selverio.service.impl.nfesefaz.AuxEmailNFe;

/**
 * The e-mails of the version are those of AuxEmailNFe.
 */
class AuxEmailNFe_V400 extends AuxEmailNFe {
}
