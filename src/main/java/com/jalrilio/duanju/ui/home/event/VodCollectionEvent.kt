/*
 * Bundles a VodCollectionBean with an integer position; both fields stay reassignable.
 */
package com.jalrilio.duanju.ui.home.event

import com.jalrilio.duanju.ui.home.bean.VodCollectionBean

class VodCollectionEvent(var bean: VodCollectionBean, var position: Int)
