/*
 * Acknowledge implementation that sends no request and reports no result.
 */
package com.obvivo.valvotra.bulletin.v2.domain

import com.obvivo.valvotra.api.Bulletin
import javax.inject.Inject

class AckBulletinUseCaseMock @Inject constructor() : AckBulletinUseCase {
    override fun execute(bulletin: Bulletin) {
        // Do nothing
    }

}
