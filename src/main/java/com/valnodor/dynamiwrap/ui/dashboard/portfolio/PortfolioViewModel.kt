package com.valnodor.dynamiwrap.ui.dashboard.home.portfolio

// Kept beside ClientViewModel so that it enters the build with it (the package is the one PortfolioHoldingFragment imports).
/** The portfolio pages' view model under the name PortfolioHoldingFragment imports: the portfolio tab's ClientViewModel. */
typealias PortfolioViewModel = com.valnodor.dynamiwrap.ui.dashboard.portfolio.ClientViewModel
