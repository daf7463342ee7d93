package com.telderix.compute.engine.debugcontract.proto
