package com.telderix.appserver.data

// Makes the PCA package's PCAData class available from the data package,
// where it is used together with RegressionModel.
typealias PCAData = com.telderix.appserver.pca.PCAData
