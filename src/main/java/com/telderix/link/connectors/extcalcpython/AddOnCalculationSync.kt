package com.telderix.link.connectors.extcalcpython
