package app.billing

/** The billing data source, under the name the billing repository gives it. */
typealias BillingClientWrapper = BillingDataSource
