package com.valnodor.dynamiwrap.ui.dashboard.portfolio

/** The portfolio tab's holding cards: the holding pages' PortfolioHoldingAdapter. */
typealias PortfolioHoldingsAdapter = com.valnodor.dynamiwrap.ui.holding.PortfolioHoldingAdapter
