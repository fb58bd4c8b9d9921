package app.billing

/** The billing data source, under the name the application start gives it. */
typealias SkuCatalog = BillingDataSource
